/*
 * Base layer that puts every content view inside a shared shell layout: contentContainer holds the
 * screen, shadowView dims it and popupContainer hosts PopupDialogFragments. Dialogs are found by
 * the simple class name used as their fragment tag, or created on demand. pendingDialogClass
 * remembers the last requested class so the back key, onDestroy and the dismiss helpers can reach
 * that dialog. Two listener objects, wired into each dialog, keep dialogShowing, shadow alpha,
 * accessibility and popup visibility in step, and report changes through onDialogStateChanged. For
 * a dark-mode switch, saveDarkModeSnapshot caches a bitmap and flips the night mode, and
 * initContentView fades that bitmap out after recreation.
 */
package com.huawei.android.tips.common.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ClickThrottle;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.response.BitmapCache;
import com.huawei.android.tips.common.share.PopupDialog;
import com.huawei.android.tips.common.share.PopupDialogFragment;
import com.huawei.android.tips.common.widget.AnimationUtils2;
import com.huawei.uikit.animations.interpolator.HwFastOutSlowInInterpolator;

import java.util.Optional;

public abstract class BaseDialogWindowActivity extends BaseWindowStateUpdateActivity {
    /**
     * Null until setContentView runs, which is why callers here and in subclasses check it.
     */
    protected FrameLayout contentContainer;
    View shadowView;
    View popupContainer;
    private ImageView darkModeTransitionView;
    /**
     * Changed only by the listeners' onBegin callbacks, not by the show or dismiss calls
     * themselves.
     */
    private boolean dialogShowing = false;
    /**
     * The last class passed to showPopupDialog; it is not cleared when a dialog closes.
     */
    private Class<? extends PopupDialogFragment<?>> pendingDialogClass;

    /**
     * onBegin notifies subclasses, marks a dialog as showing, makes the shadow opaque and visible,
     * hides the content from accessibility and reveals popupContainer; onProgress drives the
     * shadow alpha.
     */
    private final PopupDialogFragment.OnPopupDialogListener showListener = new PopupDialogFragment.OnPopupDialogListener() {
        @Override
        public void onBegin() {
            onDialogStateChanged(true);
            dialogShowing = true;
            shadowView.setVisibility(View.VISIBLE);
            contentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            shadowView.setAlpha(1f);
            showPopupContainer(BaseDialogWindowActivity.this);
        }

        @Override
        public void onProgress(float percent) {
            shadowView.setAlpha(percent);
        }
    };

    /**
     * onBegin notifies subclasses and clears the showing flag; onEnd hides popupContainer, fades
     * the shadow out, restores accessibility and hides the shadow.
     */
    private final PopupDialogFragment.OnPopupDialogListener hideListener = new PopupDialogFragment.OnPopupDialogListener() {
        @Override
        public void onBegin() {
            onDialogStateChanged(false);
            dialogShowing = false;
        }

        @Override
        public void onProgress(float percent) {
            shadowView.setAlpha(percent);
        }

        @Override
        public void onEnd() {
            hidePopupContainer(BaseDialogWindowActivity.this);
            shadowView.setAlpha(0f);
            contentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            shadowView.setVisibility(View.INVISIBLE);
        }
    };

    static void hidePopupContainer(BaseDialogWindowActivity activity) {
        activity.popupContainer.setVisibility(View.INVISIBLE);
    }

    static void showPopupContainer(BaseDialogWindowActivity activity) {
        activity.popupContainer.setVisibility(View.VISIBLE);
    }

    /**
     * findOrShowDialog creates and adds a fragment if none has the tag, so this may dismiss a
     * freshly created one.
     */
    static void dismissShowingDialog(BaseDialogWindowActivity activity) {
        if (activity.dialogShowing && activity.pendingDialogClass != null) {
            activity.findOrShowDialog(activity.pendingDialogClass).ifPresent(PopupDialogFragment::dismiss);
        }
    }

    /**
     * Used as the BitmapCache key, so all instances of one activity class share a single snapshot
     * slot.
     */
    final String getClassName() {
        return getClass().getName();
    }

    /**
     * Each setContentView overload ends here. The shell layout is installed first, then any
     * earlier content is removed and the given view added, so calling it again replaces the screen
     * content.
     */
    private void initContentView(View view) {
        super.setContentView(R.layout.activity_popup_dialog_base);
        contentContainer = findViewById(R.id.fl_base_content_container);
        contentContainer.removeAllViews();
        contentContainer.addView(view);
        darkModeTransitionView = findViewById(R.id.iv_darkModeChangeTransition);

        shadowView = findViewById(R.id.popup_dialog_shadow);
        GestureDetector gestureDetector = new GestureDetector(this, new SingleTapBackListener(this));
        shadowView.setOnTouchListener(new GestureTouchListener(gestureDetector));
        popupContainer = findViewById(R.id.fl_base_popup_dialog_container);
        popupContainer.setEnabled(false);
        popupContainer.setVisibility(View.INVISIBLE);
        popupContainer.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutEnabler(this));

        // A snapshot cached under this class name is shown at full alpha and faded out over 1000
        // ms.
        BitmapCache.getInstance().getCachedBitmap(getClassName()).ifPresent(cachedBitmap -> {
            if (darkModeTransitionView != null) {
                darkModeTransitionView.setAlpha(1);
                darkModeTransitionView.setVisibility(View.VISIBLE);
                darkModeTransitionView.setImageBitmap(cachedBitmap);
                AnimationUtils2.fadeOutAndHide(darkModeTransitionView, 1000L, new AnimationEndListener(this));
            }
        });
    }

    /**
     * Same lookup as dismissShowingDialog but closes without animation.
     */
    protected void dismissCurrentDialog() {
        if (dialogShowing && pendingDialogClass != null) {
            findOrShowDialog(pendingDialogClass).ifPresent(PopupDialog::dismissNoAnim);
        }
    }

    /**
     * A null snapshot does nothing. The snapshot is cached before the switch, and YES turns to NO
     * and NO to YES. Any other night mode leaves the mode unchanged but the bitmap stays cached.
     */
    public void saveDarkModeSnapshot(Bitmap snapshot) {
        if (snapshot != null) {
            BitmapCache.getInstance().putBitmap(getClassName(), snapshot);
            Context baseContext = getBaseContext();
            if (baseContext != null) {
                UiModeManager uiModeManager = baseContext.getSystemService(UiModeManager.class);
                if (uiModeManager != null) {

                    switch (uiModeManager.getNightMode()) {
                        case UiModeManager.MODE_NIGHT_YES:
                            uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
                            return;
                        case UiModeManager.MODE_NIGHT_NO:
                            uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);
                            return;
                        default:
                    }
                }
            }
        }
    }

    /**
     * Sets the same two listeners, in the same slots, as findOrShowDialog does for newly created
     * fragments.
     */
    public PopupDialogFragment configureDialog(PopupDialogFragment dialogFragment) {
        dialogFragment.setHideListener(showListener);
        dialogFragment.setShowListener(hideListener);
        return dialogFragment;
    }

    /**
     * Empty if the class is null or no content view has been set yet. Tags use the simple name, so
     * two dialog classes with the same simple name share one fragment.
     */
    public Optional<PopupDialogFragment<?>> findOrShowDialog(Class<? extends PopupDialogFragment<?>> dialogFragmentClass) {
        if (dialogFragmentClass == null) {
            return Optional.empty();
        }
        if (popupContainer == null) {
            return Optional.empty();
        }
        String tag = dialogFragmentClass.getSimpleName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof PopupDialogFragment) {
            return Optional.of(fragment).map(FragmentToPopupDialogFunction.INSTANCE).map(new ShowPopupFunction(this));
        } else {
            try {
                // Reflective creation needs an accessible no-argument constructor; otherwise the
                // warning is logged and empty is returned.
                PopupDialogFragment<?> popupDialogFragment = dialogFragmentClass.newInstance();
                popupDialogFragment.setHideListener(showListener);
                popupDialogFragment.setShowListener(hideListener);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(popupContainer.getId(), popupDialogFragment, tag);
                // The commit is asynchronous and allows state loss, so the returned fragment may
                // not be attached yet.
                transaction.commitAllowingStateLoss();
                return Optional.of(popupDialogFragment);
            } catch (IllegalAccessException | InstantiationException e) {
                Logger.warn("PopupDialogFragment InstantiationException.");
                return Optional.empty();
            }
        }
    }

    /**
     * A 250 ms alpha animation: showing makes the shadow visible when it starts, hiding makes it
     * invisible when it ends. Nothing happens if the shell isn't built.
     */
    public void animateShadow(float fromAlpha, float toAlpha, final boolean isShow) {
        if (shadowView == null) {
            return;
        }
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(shadowView, "alpha", fromAlpha, toAlpha).setDuration(250L);
        alphaAnim.setInterpolator(new HwFastOutSlowInInterpolator());
        alphaAnim.addListener(new AnimationUtils2.AnimationCallbacks() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isShow) {
                    ViewUtils.setVisible(shadowView, true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isShow) {
                    return;
                }
                ViewUtils.setVisible(shadowView, false);
            }
        });
        alphaAnim.start();
    }

    public void showPopupDialog(Class<? extends PopupDialogFragment<?>> popupDialogFragment) {
        if (popupDialogFragment == null) {
            return;
        }
        // Throttling is keyed on shadowView, so calls that ClickThrottle counts as repeats are
        // dropped before the pending class changes.
        if (ClickThrottle.isViewRepeatedShort(shadowView)) {
            Logger.warn("fast click showPopupDialog skip");
            return;
        }
        pendingDialogClass = popupDialogFragment;
        findOrShowDialog(pendingDialogClass).ifPresent(PopupDialogFragment::show);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogShowing) {
            if (pendingDialogClass != null && !isDestroyed()) {
                findOrShowDialog(pendingDialogClass).ifPresent(PopupDialogFragment::dismiss);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed while a dialog is showing, even when no class is recorded to
        // dismiss.
        if (keyCode == KeyEvent.KEYCODE_BACK && dialogShowing) {
            if (dialogShowing && pendingDialogClass != null) {
                findOrShowDialog(pendingDialogClass).ifPresent(PopupDialogFragment::dismiss);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    protected void onDialogStateChanged(boolean shown) {
    }

    @Override
    public void setContentView(View view) {
        initContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent means the layout's own root layout parameters are not
        // applied before it goes into contentContainer.
        initContentView(getLayoutInflater().inflate(layoutResID, null, false));
    }

    @NonNull
    @Override
    protected Optional<View> findDecorRoot() {
        return Optional.ofNullable(contentContainer);
    }
}
