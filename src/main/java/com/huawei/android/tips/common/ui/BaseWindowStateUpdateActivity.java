/*
 * Tracks where the activity window sits (full, split-screen start or end, floating, fold-expanded
 * or magic window), together with rotation and navigation-bar state, and applies immersive
 * navigation or status-bar setup to match. refreshWindowState is the shared entry point:
 * requestWindowState builds a WindowState, and updateWindowState toggles ImmersiveWindowHelper and
 * then calls the onWindowStateApplied and onWindowStateNotified hooks. Refreshes come from
 * configuration and multi-window changes, from onStart, from global layout changes in split or
 * floating mode, and from a display listener that watches rotation and the navigation bar.
 * Listeners added in onStart are removed in onStop, while the fold listener lasts from onCreate to
 * onDestroy.
 */
package com.huawei.android.tips.common.ui;

import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.android.fsm.HwFoldScreenManagerEx;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.utils.DeviceUtils;
import com.huawei.android.tips.common.utils.DisplayUtils;

import java.util.Objects;
import java.util.Optional;

public abstract class BaseWindowStateUpdateActivity extends BaseSecureIntentActivity {
    /**
     * -1 matches no display rotation (0 to 3), so the first display-change callback always
     * refreshes.
     */
    private int lastRotation = -1;
    /**
     * Holds the last isNavigationBarShow value, which each display change compares against to
     * notice the bar appearing or hiding.
     */
    private boolean lastNavBarMinimized = false;
    private View decorView;
    /**
     * Last visible frame seen in split or floating mode. It is emptied outside those modes, so
     * re-entering one refreshes at least once.
     */
    private final Rect visibleFrame = new Rect();
    private DisplayManager displayManager;
    private ContentObserver navBarObserver;
    private DefaultDisplayListener displayListener;
    private boolean isFoldDevice;
    private int navBarHeight;
    /**
     * Set to the status bar height in onStart; dispatchMultiWindowState uses it as the probe
     * point's offset.
     */
    private int screenSize;
    private ImmersiveWindowHelper windowStateHelper;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (decorView == null) {
                return;
            }
            // Layout passes outside split or floating mode are ignored, and inside them a refresh
            // happens only when the visible frame has moved.
            if (!DisplayUtils.isFloatingMode(BaseWindowStateUpdateActivity.this)
                    && !isInMultiWindowMode()) {
                // 不在多窗口或悬浮模式中, 不处理
                visibleFrame.setEmpty();
                return;
            }
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            if (rect.equals(visibleFrame)) {
                // 窗口没有变化, 不处理
                return;
            }
            refreshWindowState();
            // Stored after the refresh so the next layout pass with the same frame returns early.
            visibleFrame.set(rect);
        }
    };
    private HwFoldScreenManagerEx.FoldDisplayModeListener foldModeListener =
            new FoldDisplayListener(this);

    protected void refreshWindowState() {
        requestWindowState(state -> updateWindowState(this, state));
    }

    public static void updateWindowState(BaseWindowStateUpdateActivity activity, WindowState windowState) {
        Logger.infoFormat("WindowState:{}", windowState.toString());
        // Navigation-bar setup applies in portrait full screen, on an expanded fold, or for any
        // full window when isFoldDevice is set; every other state clears the fullscreen layout.
        boolean isFullScreen = windowState.getWindowLocation().isFull()
                && windowState.getScreenRotation().isPortrait();
        if (isFullScreen || DisplayUtils.isFoldExpanded()
                || (activity.isFoldDevice && windowState.getWindowLocation().isFull())) {
            // While DeviceUtils reports the setup wizard pending, the setup is skipped but the
            // layout is not cleared either.
            if (!DeviceUtils.isSetupWizardPending(activity)) {
                Optional.ofNullable(activity.windowStateHelper)
                        .ifPresent(ImmersiveWindowHelper::setupNavigationBar);
            }
        } else {
            activity.resetWindowHelper();
        }
        // A full landscape window on a fold device whose screen type is 1 clears the layout again,
        // undoing the setup above.
        if (activity.isFoldDevice && windowState.getWindowLocation().isFull()
                && !windowState.getScreenRotation().isPortrait()) {
            if (DeviceUtils.getScreenType(activity) == 1) {
                activity.resetWindowHelper();
            }
        }
        // The applied hook runs before the notified hook, each time with the same state.
        activity.onWindowStateApplied(windowState);
        activity.onWindowStateNotified(windowState);
    }

    private NavigationBarState currentNavBarState() {
        boolean navigationBarShow = DisplayUtils.isNavigationBarShown(this);
        return new NavigationBarState(navigationBarShow, navBarHeight);
    }

    @NonNull
    protected abstract Optional<View> findDecorRoot();

    protected boolean isImmersiveNavigationBar() {
        return Optional.ofNullable(windowStateHelper)
                .map(ImmersiveWindowHelper::isFullscreenLayout)
                .orElse(Boolean.FALSE);
    }

    /**
     * Called only from the display listener, after its refresh, when rotation or bar visibility
     * changed.
     */
    protected void onDisplayRotated() {
    }

    protected void onPostWindowChange() {
        Optional.ofNullable(windowStateHelper)
                .ifPresent(ImmersiveWindowHelper::setupStatusBar);
    }

    protected void onPreWindowChange() {
        Optional.ofNullable(windowStateHelper)
                .ifPresent(ImmersiveWindowHelper::setupNavigationBar);
    }

    private interface OnAppInRect {
        void onAppRect(Rect rect);
    }

    private interface DefaultDisplayListener extends DisplayManager.DisplayListener {
        default void onDisplayAdded(int displayId) {
        }

        void onDisplayChanged(int displayId);

        default void onDisplayRemoved(int displayId) {
        }
    }

    /**
     * Builds the decor view's on-screen bounds from its location and measured size. For example,
     * location (0, 1200) with a measured size of 1080×1100 gives Rect(0, 1200, 1080, 2300). It
     * needs a non-null, measured decorView, which is why requestWindowState posts it to the view.
     */
    public void computeViewRect(OnAppInRect onAppInRect) {
        int[] location = new int[2];
        decorView.getLocationOnScreen(location);
        Rect rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + decorView.getMeasuredWidth();
        rect.bottom = rect.top + decorView.getMeasuredHeight();
        onAppInRect.onAppRect(rect);
    }

    public void dispatchMultiWindowState(OnWindowStateCallback onWindowStateCallback, Rect rect) {
        Point point;
        WindowState.Builder builder;
        // Outside multi-window mode the callback is never invoked.
        if (!isInMultiWindowMode()) {
            return;
        }
        // For rotations 1 and 3 the probe sits at x = screenSize, halfway down; for 0 and 2 it
        // sits halfway across, at y = screenSize. A window whose rect contains the probe is START,
        // otherwise END. For example, in a 1080-wide portrait screen with screenSize 100 the probe
        // is (540, 100): a top window (0, 0, 1080, 1150) is START, and a bottom one is END.
        int rotation = DisplayUtils.getDefaultDisplayRotation(this);
        if (rotation != 0 && rotation != 2) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            point = new Point(screenSize, displayMetrics.heightPixels / 2);
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            point = new Point(displayMetrics.widthPixels / 2, screenSize);
        }
        WindowLocation windowLocation = new Region(rect).contains(point.x, point.y)
                ? WindowLocation.START : WindowLocation.END;
        builder = new WindowState.Builder();
        builder.setWindowLocation(windowLocation);
        builder.setScreenRotation(ScreenRotation.currentWindowRotation(this));
        builder.setNavBarState(currentNavBarState());
        onWindowStateCallback.onState(builder.build());
    }

    protected void resetWindowHelper() {
        Optional.ofNullable(windowStateHelper)
                .ifPresent(ImmersiveWindowHelper::clearFullscreenLayout);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshWindowState();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ImmersiveWindowHelper.Builder helperBuilder = new ImmersiveWindowHelper.Builder();
        helperBuilder.setActivity(this);
        // The helper is built before super.onCreate, so it exists before the superclass's onCreate
        // runs.
        windowStateHelper = helperBuilder.build();
        super.onCreate(savedInstanceState);
        navBarHeight = DisplayUtils.getNavigationBarHeight(this);
        lastNavBarMinimized = DisplayUtils.isNavigationBarShown(this);
        isFoldDevice = DisplayUtils.isTablet();
        // Registered here and removed in onDestroy, so it stays registered while the activity is
        // stopped.
        HwFoldScreenManagerEx.registerFoldDisplayMode(foldModeListener);
        DisplayUtils.isMagicWindowMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HwFoldScreenManagerEx.unregisterFoldDisplayMode(foldModeListener);
    }

    @Override
    public void onMultiWindowModeChanged(boolean inMultiWindow, Configuration config) {
        super.onMultiWindowModeChanged(inMultiWindow, config);
        refreshWindowState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A root supplied by the subclass is preferred, with the window's decor view as fallback.
        // If decorView stays null, layout listening and split-screen rect probing are skipped.
        decorView = findDecorRoot().orElse(Optional.ofNullable(getWindow())
                .map(Window::getDecorView)
                .orElse(null));
        screenSize = DisplayUtils.getStatusBarHeight();
        refreshWindowState();

        Optional.ofNullable(decorView)
                .ifPresent(decor -> decor.getViewTreeObserver()
                        .addOnGlobalLayoutListener(layoutListener));
        // The null check prevents a second observer from being registered; onStop clears the field
        // so the next onStart registers again.
        if (navBarObserver == null) {
            navBarObserver = new NavigationBarObserver(this, new Handler());
            getContentResolver().registerContentObserver(
                    Settings.Global.getUriFor("navigationbar_is_min"),
                    true, navBarObserver);
        }
        // Resyncs the bar value before the display listener starts comparing against it.
        lastNavBarMinimized = currentNavBarState().isNavigationBarShow();
        Object systemService = getSystemService("display");
        if (systemService instanceof DisplayManager) {
            displayManager = (DisplayManager) systemService;
            // Only a rotation change or a change in bar visibility triggers a refresh and
            // onDisplayRotated; other display changes just update the stored values. Callbacks run
            // on the main looper.
            displayManager.registerDisplayListener(displayListener = displayId -> {
                int currentRotation = getWindowManager().getDefaultDisplay().getRotation();
                NavigationBarState currentNav = currentNavBarState();
                if (currentRotation != lastRotation
                        || lastNavBarMinimized != currentNav.isNavigationBarShow()) {
                    refreshWindowState();
                    onDisplayRotated();
                }
                lastRotation = currentRotation;
                lastNavBarMinimized = currentNav.isNavigationBarShow();
            }, new Handler(getMainLooper()));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Optional.ofNullable(decorView)
                .ifPresent(decor -> decor.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(layoutListener));
        if (navBarObserver != null) {
            getContentResolver().unregisterContentObserver(navBarObserver);
            navBarObserver = null;
        }
        // Unregisters only when both the manager and the listener were set up in onStart.
        Optional.ofNullable(displayManager)
                .filter(manager -> Optional.ofNullable(displayListener).isPresent())
                .ifPresent(manager -> displayManager.unregisterDisplayListener(displayListener));
    }

    /**
     * Delivers the state synchronously, except in split-screen. There the rect is measured in a
     * runnable posted to decorView, and the callback fires later from dispatchMultiWindowState.
     * With a null decorView in that case, the callback never fires.
     */
    protected void requestWindowState(OnWindowStateCallback onStateCallback) {
        Optional<WindowState> cacheWindowState;
        if (onStateCallback == null) {
            return;
        }
        if (isInMultiWindowMode()) {
            if (DisplayUtils.isFloatingMode(this)) {
                WindowState.Builder builder = new WindowState.Builder();
                builder.setWindowLocation(WindowLocation.FLOAT);
                builder.setScreenRotation(ScreenRotation.currentWindowRotation(this));
                builder.setNavBarState(currentNavBarState());
                cacheWindowState = Optional.ofNullable(builder.build());
            } else {
                OnAppInRect onAppInRect = rect ->
                        dispatchMultiWindowState(onStateCallback, rect);
                cacheWindowState = Optional.empty();
                if (decorView != null) {
                    decorView.post(() -> computeViewRect(onAppInRect));
                }
            }
        } else {
            WindowState.Builder builder = new WindowState.Builder();
            builder.setScreenRotation(ScreenRotation.currentWindowRotation(this));
            builder.setNavBarState(currentNavBarState());
            // Outside multi-window mode the order of checks is magic window, then expanded fold,
            // then FULL.
            if (DisplayUtils.isMagicWindowMode(this)) {
                builder.setWindowLocation(WindowLocation.MAGIC_WINDOW);
            } else if (DisplayUtils.isFoldExpanded()) {
                builder.setWindowLocation(WindowLocation.FOLD_SCREEN_EXPAND);
            } else {
                builder.setWindowLocation(WindowLocation.FULL);
            }
            cacheWindowState = Optional.ofNullable(builder.build());
        }
        cacheWindowState.ifPresent(onStateCallback::onState);
    }

    protected void onWindowStateApplied(@NonNull WindowState windowState) {
    }

    protected void onWindowStateNotified(@NonNull WindowState windowState) {
    }

    public static class WindowState {
        private final WindowLocation windowLocation;
        private final ScreenRotation screenRotation;
        private final NavigationBarState navBarState;

        WindowState(WindowLocation windowLocation, ScreenRotation screenRotation,
                    NavigationBarState navBarState) {
            this.windowLocation = windowLocation;
            this.screenRotation = screenRotation;
            this.navBarState = navBarState;
        }

        @NonNull
        public NavigationBarState getNavBarState() {
            return navBarState;
        }

        @NonNull
        public ScreenRotation getScreenRotation() {
            return screenRotation;
        }

        @NonNull
        public WindowLocation getWindowLocation() {
            return windowLocation;
        }

        /**
         * Equal when location and rotation are the same constants and the navigation-bar states
         * are Objects.equals.
         */
        @Override
        public boolean equals(Object obj) {
            boolean isEqual = true;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WindowState)) {
                return false;
            }
            WindowState windowState = (WindowState) obj;
            if (windowLocation != windowState.windowLocation
                    || screenRotation != windowState.screenRotation) {
                isEqual = false;
            } else {
                if (!Objects.equals(navBarState, windowState.navBarState)) {
                    return false;
                }
            }
            return isEqual;
        }

        @Override
        public int hashCode() {
            return Objects.hash(windowLocation, screenRotation, navBarState);
        }

        @Override
        public String toString() {
            return "WindowState{" + "windowLocation=" + windowLocation + ", screenRotation="
                    + screenRotation + ", navigationBarState=" + navBarState + '}';
        }

        public static class Builder {
            /**
             * Any field left unset defaults to FULL, R_0 and a hidden bar of height 0. The
             * location and rotation setters ignore null; the nav-bar setter does not.
             */
            private WindowLocation windowLocation = WindowLocation.FULL;
            private ScreenRotation screenRotation = ScreenRotation.R_0;
            private NavigationBarState navBarState = new NavigationBarState(false, 0);

            public WindowState build() {
                return new WindowState(windowLocation, screenRotation, navBarState);
            }

            Builder setNavBarState(NavigationBarState navigationBarState) {
                navBarState = navigationBarState;
                return this;
            }

            Builder setScreenRotation(ScreenRotation screenRotation) {
                if (screenRotation != null) {
                    this.screenRotation = screenRotation;
                }
                return this;
            }

            Builder setWindowLocation(WindowLocation windowLocation) {
                if (windowLocation != null) {
                    this.windowLocation = windowLocation;
                }
                return this;
            }
        }
    }

    public interface OnWindowStateCallback {
        void onState(WindowState windowState);
    }
}
