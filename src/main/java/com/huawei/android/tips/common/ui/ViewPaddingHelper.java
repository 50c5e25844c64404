/*
 * Static helpers that pad views around system bars, cutouts and theme insets. Bottom padding
 * follows a WindowState: it equals the navigation bar height only when the bar is shown and the
 * window is not floating or multi-window, and magic windows count only when the caller asks.
 * Horizontal helpers add the display's left safe inset to an offset and apply it to start and end
 * alike. A null view or state makes each method return without change.
 */
package com.huawei.android.tips.common.ui;

import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.utils.DeviceUtils;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.TipsUtils;

/**
 * 视图边距助手
 *
 */
public final class ViewPaddingHelper {
    /**
     * 按窗口状态设置底部填充，魔术窗口下不设置
     *
     * @param view    视图
     * @param windowState 窗口状态
     */
    public static void applyWindowStatePadding(@Nullable View view,
            @Nullable BaseWindowStateUpdateActivity.WindowState windowState) {
        if (view != null && windowState != null) {
            applyWindowStatePaddingWithMagic(view, windowState, false);
        }
    }

    /**
     * 按窗口状态设置底部填充
     *
     * @param view        视图
     * @param windowState 窗口状态
     * @param isMagic 为true时魔术窗口下也设置底部填充
     */
    public static void applyWindowStatePaddingWithMagic(@Nullable View view,
            @Nullable BaseWindowStateUpdateActivity.WindowState windowState, boolean isMagic) {
        // Checked again because this method is public and can be called directly.
        if (view == null || windowState == null) {
            return;
        }

        NavigationBarState navBarState = windowState.getNavBarState();
        // 如果不显示NavigationBar，请重置
        if (!navBarState.isNavigationBarShow()) {
            ViewUtils.setPaddingBottom(view, 0);
            return;
        }

        WindowLocation windowLocation = windowState.getWindowLocation();
        // These windows get zero bottom padding; a magic window gets the bar height only when
        // isMagic is true.
        if (windowLocation.isFloat() || windowLocation.isInMultiWindow()
                || (!isMagic && windowLocation.isMagicWindow())) {
            ViewUtils.setPaddingBottom(view, 0);
            return;
        }

        int navigationBarHeight = navBarState.getNavigationBarHeight();
        // Portrait always gets the bar height; landscape gets 0 only on a tablet whose screen type
        // is 1, so a landscape phone with a 120 pixel bar still gets 120.
        if (windowState.getScreenRotation().isPortrait()) {
            // 竖屏时底部填充为导航栏高度
            ViewUtils.setPaddingBottom(view, navigationBarHeight);
        } else if (DisplayUtils.isTablet() && DeviceUtils.getScreenType(view.getContext()) == 1) {
            ViewUtils.setPaddingBottom(view, 0);
        } else {
            ViewUtils.setPaddingBottom(view, navigationBarHeight);
        }
    }

    /**
     * 将左右填充重置为0
     *
     * @param view 视图
     */
    public static void resetPadding(@Nullable View view) {
        if (view == null) {
            return;
        }
        // Only start and end are reset; top and bottom padding stay unchanged.
        setHorizontalPadding(view, 0);
    }

    /**
     * 填充应用于左和右
     *
     * @param view  视图
     * @param padding 填充
     */
    public static void setHorizontalPadding(@Nullable View view, int padding) {
        if (view == null) {
            return;
        }
        // Relative padding, so in right-to-left layouts the value lands on mirrored sides; both
        // sides always match.
        ViewUtils.setHorizontalPaddingRelative(view, padding, padding);
    }

    /**
     * 用偏移填充应用左和右
     *
     * @param view  视图
     * @param offset 偏移量
     */
    public static void setPaddingWithOffset(@Nullable View view, int offset) {
        if (view == null) {
            return;
        }
        // For example a left safe inset of 80 and an offset of 24 gives 104 on both start and end.
        int paddingStart = DisplayUtils.getDisplaySafeInsetLeft() + offset;
        setHorizontalPadding(view, paddingStart);
    }

    /**
     * 将左右填充设置为左侧安全插入与最大起始填充之和
     *
     * @param view  视图
     */
    public static void setTopPaddingWithStatusBar(@Nullable View view) {
        if (view == null) {
            return;
        }

        // Top padding is left as is; only start and end change.
        int windowInsetLeft = DisplayUtils.getDisplaySafeInsetLeft();
        int paddingStart = windowInsetLeft + TipsUtils.getMaxPaddingStart(view.getContext());
        setHorizontalPadding(view, paddingStart);
    }

    /**
     * 用默认值设置始发填充
     *
     * @param view  视图
     */
    public static void setStartPaddingWithDefault(@Nullable View view) {
        if (view == null) {
            return;
        }

        int windowInsetLeft = DisplayUtils.getDisplaySafeInsetLeft();
        // Passes 0 as the fallback; with an inset of 0 and a theme value of 16 both sides get 16.
        int defaultPadding = TipsUtils.getThemeDimenAttr(view.getContext(),
                R.attr.hwtips_defaultPaddingStart, 0);
        setHorizontalPadding(view, windowInsetLeft + defaultPadding);
    }

    /**
     * 根据窗口位置设置顶部填充
     *
     * @param view  视图
     * @param windowState 窗口状态
     */
    public static void setBottomPaddingForLocation(@Nullable View view,
            @Nullable BaseWindowStateUpdateActivity.WindowState windowState) {
        if (view == null || windowState == null) {
            return;
        }
        // 序号为0、4、5的窗口位置需为状态栏留出顶部填充
        int ordinal = windowState.getWindowLocation().ordinal();
        // For example ordinal 4 gets the status bar height while ordinal 2 gets 0, so reordering
        // the WindowLocation enum changes which windows are padded.
        if (ordinal != 0 && ordinal != 4 && ordinal != 5) {
            ViewUtils.setRelativePaddingTop(view, 0);
        } else {
            ViewUtils.setRelativePaddingTop(view, DisplayUtils.getStatusBarHeight());
        }
    }
}
