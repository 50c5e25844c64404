/*
 * Detects the soft keyboard appearing, changing height and hiding in an Activity by watching
 * global layout passes of its decor view. It also offers static helpers to hide the keyboard and
 * to test whether it is visible. setKeyBoardChangeListener creates a manager whose constructor
 * installs the layout callback. Each pass compares the hidden part of the window with the system
 * bar heights, updates keyboardShowing and reports through notifyKeyboardHeight or keyBoardHide.
 * The callback is removed on ON_DESTROY when the Activity is a LifecycleOwner.
 */
package com.huawei.android.tips.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.android.view.inputmethod.InputMethodManagerEx;

import java.util.Optional;

/**
 * 软键盘状态监听
 */

public class SoftKeyBoardManager {
    private OnSoftKeyBoardChangeListener listener;

    private View decorView;

    /**
     * Starts false unless the window's soft input state asks for a visible keyboard; it decides
     * which branch of the layout callback applies.
     */
    private boolean keyboardShowing = false;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Last height passed on, used to suppress repeated reports of the same height. It is reset to
     * 0 on hide, so the next show is always reported.
     */
    private int lastKeyboardHeight;

    private SoftKeyBoardManager(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            // With no window no callback is installed, so a listener set on this instance never
            // receives calls.
            return;
        }
        // Only the state bits of softInputMode are compared; the adjust bits are masked off.
        int softInputMode = window.getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE;
        boolean shouldShowKeyboard = softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            || softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
        // 如果softInputMode为STATE_ALWAYS_VISIBLE或STATE_VISIBLE，则认为键盘默认显示
        if (shouldShowKeyboard) {
            keyboardShowing = true;
        }
        this.decorView = window.getDecorView();
        layoutListener = () -> {
            // 计算键盘高度，应去掉StatusBar和NavigationBar
            int navigationBarHeight = DisplayUtils.getNavigationBarHeight(activity);
            int statusBarHeight = DisplayUtils.getStatusBarHeight();
            boolean isInMultiWindowMode = activity.isInMultiWindowMode();
            if (!isInMultiWindowMode) {
                // Outside multi-window mode the status bar also counts as covered area, so the
                // threshold becomes the navigation bar height plus the status bar height.
                navigationBarHeight += statusBarHeight;
            }

            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // Hidden height is the root height minus the visible frame height. For example, root
            // 2340 with frame top 0 and bottom 1400 gives 940, which exceeds a threshold of 126 +
            // 84 = 210, so a visible IME marks the keyboard as shown.
            int keyboardHeight = decorView.getRootView().getHeight() - (rect.bottom - rect.top);
            if (!keyboardShowing && keyboardHeight > navigationBarHeight && isKeyboardVisible(activity)) {
                keyboardShowing = true;
                notifyKeyboardHeight(statusBarHeight, isInMultiWindowMode, keyboardHeight);
            } else if (keyboardShowing && keyboardHeight <= navigationBarHeight) {
                keyboardShowing = false;
                lastKeyboardHeight = 0;
                Optional.ofNullable(listener).ifPresent(OnSoftKeyBoardChangeListener::keyBoardHide);
            } else if (keyboardShowing && isKeyboardVisible(activity)) {
                notifyKeyboardHeight(statusBarHeight, isInMultiWindowMode, keyboardHeight);
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                // Removing the callback on destroy stops it from running against a destroyed
                // Activity.
                if (event == Lifecycle.Event.ON_DESTROY && decorView != null) {
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            });
        }
    }

    /**
     * 关闭软键盘
     *
     * @param activity Activity对象
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = activity.getSystemService(InputMethodManager.class);
        if (inputMethodManager == null) {
            return;
        }
        // Falls back to the decor view when nothing has focus, because hiding only needs a window
        // token.
        View view = activity.getCurrentFocus();
        if (view == null) {
            Window window = activity.getWindow();
            if (window != null) {
                view = window.getDecorView();
            }
        }
        if (view == null) {
            return;
        }
        IBinder iBinder = view.getWindowToken();
        if (iBinder == null) {
            return;
        }
        // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 为输入框处理软键盘
     *
     * @param editText {@link EditText}
     */
    public static void setupEditText(EditText editText) {
        // Nothing happens if the edit text, its context or the InputMethodManagerFunction result
        // is null, since Optional.map yields empty for a null result.
        Optional.ofNullable(editText)
            .map(View::getContext)
            .map(InputMethodManagerFunction.INSTANCE)
            .ifPresent(new HideSoftInputConsumer(editText));
    }

    private void notifyKeyboardHeight(int statusBarHeight, boolean isInMultiWindowMode, int keyboardHeight) {
        if (!isInMultiWindowMode) {
            // Continuing the example, 940 minus the 84 status bar gives a reported height of 856.
            keyboardHeight -= statusBarHeight;
        }
        if (lastKeyboardHeight == keyboardHeight) {
            return;
        }
        lastKeyboardHeight = keyboardHeight;
        Optional.ofNullable(listener).ifPresent(new KeyBoardShowConsumer(keyboardHeight));
    }

    /**
     * 虚拟键盘是否展示
     *
     * @param context {@link Context} context对象
     * @return 虚拟键盘是否展示
     */
    public static boolean isKeyboardVisible(Context context) {
        if (context == null) {
            return false;
        }
        InputMethodManager inputMethodManager = context.getSystemService(InputMethodManager.class);
        // Visibility is judged by the IME window's visible height from the platform extension, not
        // by layout measurements.
        return InputMethodManagerEx.getInputMethodWindowVisibleHeight(inputMethodManager) > 0;
    }

    /**
     * 设置键盘监听器
     *
     * @param activity Activity对象
     * @param listener 键盘监听器
     */
    public static void setKeyBoardChangeListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        // Each call builds a new manager with its own layout callback, so calling twice for one
        // Activity installs two. The listener is assigned after the constructor runs, and the
        // callbacks cope with a null listener through Optional.
        new SoftKeyBoardManager(activity).listener = listener;
    }

    /**
     * 键盘监听器
     */
    public interface OnSoftKeyBoardChangeListener {
        /**
         * 键盘展示
         *
         * @param height :键盘高度
         */
        void keyBoardShow(int height);

        /**
         * 键盘隐藏
         */
        void keyBoardHide();
    }
}
