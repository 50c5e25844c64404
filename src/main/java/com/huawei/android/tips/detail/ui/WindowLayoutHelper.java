/*
 * Fits a view's horizontal margins and bottom padding to the device type and window state. The
 * main method first zeroes what it manages. For phones and tablets it then adds a landscape side
 * margin equal to the notch status-bar height and sets a bottom padding of the navigation-bar
 * height or zero. Foldables get bottom padding only, and other device types keep zeros.
 */
package com.huawei.android.tips.detail.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.jsbridge.DeviceType;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.utils.DeviceUtils;
import com.huawei.android.tips.common.utils.DisplayUtils;

/**
 * WindowLayoutHelper
 * 根据设备类型和窗口状态调整视图的边距
 */
class WindowLayoutHelper {
    /**
     * 处理window - padding
     *
     * @param view view
     * @param state State
     */
    static void applyWindowPadding(View view, BaseWindowStateUpdateActivity.WindowState state) {
        // Null input leaves the view untouched, including any margins set earlier.
        if (view == null || state == null) {
            return;
        }
        //恢复到初始状态
        ViewUtils.setHorizontalMargins(view, 0, 0);
        // Zeroing first keeps repeated calls consistent: a margin set for one rotation does not
        // remain after the next state change.
        ViewUtils.setHorizontalPaddingRelative(view, 0, 0);
        ViewUtils.setPaddingBottom(view, 0);

        DeviceType deviceType = DeviceUtils.getDeviceType();
        Logger.infoFormat("deviceType:{}", deviceType.camelName());
        switch (deviceType) {
            case SMART_PHONE:
                applyRotationPadding(view, state);
                // The bottom padding is the navigation-bar height only while the bar is shown; a
                // hidden bar gives 0.
                int bottomDefaultPadding = state.getNavBarState().isNavigationBarShow()
                        ? state.getNavBarState().getNavigationBarHeight()
                        : 0;

                // Phones pad the bottom only in a full-window portrait layout; landscape and split
                // windows get 0.
                if (state.getWindowLocation().isFull()) {
                    if (state.getScreenRotation().isPortrait()) {
                        ViewUtils.setPaddingBottom(view, bottomDefaultPadding);
                    } else {
                        ViewUtils.setPaddingBottom(view, 0);
                    }
                } else {
                    ViewUtils.setPaddingBottom(view, 0);
                }
                break;
            // Foldables get no rotation margins, and they pad the bottom whenever the window is
            // full or the fold screen is expanded.
            case FOLDABLE_PHONE:
                bottomDefaultPadding = state.getNavBarState().isNavigationBarShow()
                        ? state.getNavBarState().getNavigationBarHeight()
                        : 0;

                if (state.getWindowLocation().isFull()
                        || state.getWindowLocation().isFoldScreenExpand()) {
                    ViewUtils.setPaddingBottom(view, bottomDefaultPadding);
                } else {
                    ViewUtils.setPaddingBottom(view, 0);
                }
                break;
            case TABLET:
                applyRotationPadding(view, state);
                // The screen type is read from the application context and matters only for
                // full-window landscape.
                int screenType = DeviceUtils.getScreenType(ActivityManagerHelper.getApplication());
                bottomDefaultPadding = state.getNavBarState().isNavigationBarShow()
                        ? state.getNavBarState().getNavigationBarHeight()
                        : 0;

                if (state.getWindowLocation().isFull()) {
                    if (state.getScreenRotation().isPortrait()) {
                        ViewUtils.setPaddingBottom(view, bottomDefaultPadding);
                    } else if (screenType == 0) {
                        ViewUtils.setPaddingBottom(view, bottomDefaultPadding);
                    } else {
                        ViewUtils.setPaddingBottom(view, 0);
                    }
                } else {
                    ViewUtils.setPaddingBottom(view, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * applyRotationPadding 横屏时根据窗口位置调整边距
     *
     * @param view  view
     * @param state State
     */
    private static void applyRotationPadding(@NonNull View view, @NonNull
        BaseWindowStateUpdateActivity.WindowState state) {
        // Portrait needs no side margin, so the method returns before reading the context.
        if (state.getScreenRotation().isPortrait()) {
            return;
        }
        Context context = view.getContext();
        switch (state.getWindowLocation()) {
            case START:
                // A START window at 90 degrees gets a start margin only; at other landscape
                // rotations it gets an end margin only while the navigation bar is hidden.
                if (state.getScreenRotation().isR90()) {
                    ViewUtils.setStartMargin(view, DisplayUtils.getNotchStatusBarHeight(context));
                    break;
                }
                if (!state.getNavBarState().isNavigationBarShow()) {
                    ViewUtils.setEndMargin(view, DisplayUtils.getNotchStatusBarHeight(context));
                }
                break;
            case FULL:
                // A full window gets an end margin only at 270 degrees with the navigation bar
                // hidden.
                if (state.getScreenRotation().isR270() && !state.getNavBarState().isNavigationBarShow()) {
                    ViewUtils.setEndMargin(view, DisplayUtils.getNotchStatusBarHeight(context));
                }
                break;
            case END:
                // An END window gets a start margin only at 90 degrees.
                if (state.getScreenRotation().isR90()) {
                    ViewUtils.setStartMargin(view, DisplayUtils.getNotchStatusBarHeight(context));
                }
                break;
            default:
                break;
        }
    }
}
