/*
 * Lays an activity's content out edge to edge behind transparent status and navigation bars.
 * Builder.build creates the helper and applies the mode at once: side-display and cutout setup,
 * short-edge cutout layout, then status bar, then navigation bar. The order of the last two
 * matters because setupStatusBar replaces all system UI visibility flags, while setupNavigationBar
 * ORs its flags into the current value. isFullscreenLayout and clearFullscreenLayout later read
 * and clear the hide-navigation layout flag. A null activity makes every step do nothing.
 */
package com.huawei.android.tips.common.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.TipsUtils;

/**
 * 沉浸式窗口助手
 */
class ImmersiveWindowHelper {
    /**
     * May be null when the builder was given no activity, which is why every method checks it
     * before touching the window.
     */
    private final FragmentActivity activity;

    ImmersiveWindowHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    static void applyImmersiveMode(ImmersiveWindowHelper helper) {
        if (helper.activity == null) {
            return;
        }

        DisplayUtils.setDisplaySideModeAndCutout(helper.activity);

        Window window = helper.activity.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Short-edge mode lets content extend into the cutout area on the short edges of the
            // screen.
            layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(layoutParams);
        }

        helper.setupStatusBar();
        helper.setupNavigationBar();
    }

    void setupNavigationBar() {
        Activity userActivity = activity;
        if (userActivity == null) {
            return;
        }
        Window window = userActivity.getWindow();
        if (window == null) {
            return;
        }
        // Reads the flags just set by setupStatusBar so they are kept when the navigation flags
        // are added.
        int statusbar = window.getDecorView().getSystemUiVisibility();
        // In multi-window mode content is not laid out under the navigation bar; only the bar
        // flags and colour below apply.
        if (!userActivity.isInMultiWindowMode()) {
            window.getDecorView().setSystemUiVisibility(statusbar
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The window must draw its own bar backgrounds, otherwise the transparent colour set next
        // has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // setNavigationBarContrastEnforced exists only from API 29, so older devices skip it;
        // turning it off stops the system adding a scrim behind the transparent bar.
        if (Build.VERSION.SDK_INT >= 29) {
            window.setNavigationBarContrastEnforced(false);
        }
    }

    void setupStatusBar() {
        Activity userActivity = activity;
        if (userActivity == null) {
            return;
        }
        Window window = userActivity.getWindow();
        if (window == null) {
            return;
        }
        boolean isDarkMode = TipsUtils.isDarkMode(userActivity);
        // The light status bar flag gives dark icons for a light background; dark mode leaves it
        // off so icons stay light.
        int statusbar = isDarkMode ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (userActivity.isInMultiWindowMode()) {
            // Both branches replace all visibility flags rather than OR-ing them; in multi-window
            // mode content stays below the status bar, otherwise LAYOUT_FULLSCREEN draws it
            // beneath.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | statusbar);
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | statusbar);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Both colours have alpha 0 and are fully transparent; only the RGB part follows the
        // theme.
        if (isDarkMode) {
            window.setStatusBarColor(Color.argb(0, 0, 0, 0));
        } else {
            window.setStatusBarColor(Color.argb(0, 255, 255, 255));
        }
    }

    /**
     * 判断是否设置了布局隐藏导航栏标志
     *
     * @return 是否设置了该标志
     */
    boolean isFullscreenLayout() {
        Activity userActivity = activity;
        if (userActivity == null) {
            return false;
        }
        Window window = userActivity.getWindow();
        if (window == null) {
            return false;
        }
        // After applyImmersiveMode in multi-window mode this returns false, since setupStatusBar
        // replaced the flags and setupNavigationBar did not add the bit.
        int statusbar = window.getDecorView().getSystemUiVisibility();
        return (statusbar & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0;
    }

    /**
     * 清除布局隐藏导航栏标志
     */
    void clearFullscreenLayout() {
        Activity userActivity = activity;
        if (userActivity == null) {
            return;
        }
        Window window = userActivity.getWindow();
        if (window == null) {
            return;
        }
        int statusbar = window.getDecorView().getSystemUiVisibility();
        // Clears only this bit; fullscreen, stable and light status bar flags stay as they were.
        statusbar &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        window.getDecorView().setSystemUiVisibility(statusbar);
    }

    /**
     * 沉浸式窗口助手构建器
     */
    static class Builder {
        private FragmentActivity activity;

        /**
         * Building applies immersive mode right away as a side effect; with no activity set the
         * helper is still created but changes nothing.
         */
        ImmersiveWindowHelper build() {
            ImmersiveWindowHelper helper = new ImmersiveWindowHelper(activity);
            applyImmersiveMode(helper);
            return helper;
        }

        Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }
    }
}
