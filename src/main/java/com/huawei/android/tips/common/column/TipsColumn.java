/*
 * Turns a pixel width into a grid. The width is divided by display density and compared with the
 * 520 and 840 breakpoints to pick 4, 8 or 12 columns with a matching margin. The column width is
 * what remains after margins and gutters, split evenly. emitWidth and observeWidth build an
 * instance from a view's measured width and pass it to a callback. Callers then size content with
 * spanWidth or defaultContentWidth.
 */
package com.huawei.android.tips.common.column;

import ability.install.AppUtils;

import android.content.res.Resources;
import android.view.View;

import com.huawei.android.tips.common.ui.OnLayoutSizeChangeListener;

import java.util.function.Consumer;

/**
 * 栅格系统 响应式布局规则
 *
 */

public class TipsColumn {
    private static final float TWO_COLUMN_BREAK_CRITERIA = 520;
    private static final float FOUR_COLUMN_BREAK_CRITERIA = 840;

    /**
     * Starts at 4, so an instance whose constructor returns early for a non-positive width or
     * density still reports four columns, with margin, gutter and columnWidth left at 0.
     */
    private int columnCount = 4;
    private int margin;
    private int gutter;
    private float columnWidth;
    private int width;

    private TipsColumn(int width) {
        if (width <= 0) {
            return;
        }
        this.width = width;

        float density = Resources.getSystem().getDisplayMetrics().density;
        // 屏幕密度去比例宽度
        float scaledWidth = 0;
        if (density > 0) {
            scaledWidth = (float) width / density;
        }
        if (scaledWidth <= 0) {
            return;
        }
        // gutter 固定为 12dp
        gutter = AppUtils.dpToPx(12f);
        // 根据宽度分析列数
        if (scaledWidth < TWO_COLUMN_BREAK_CRITERIA) {
            columnCount = 4;
            margin = AppUtils.dpToPx(12f);
        } else if (scaledWidth < FOUR_COLUMN_BREAK_CRITERIA) {
            columnCount = 8;
            margin = AppUtils.dpToPx(16f);
        } else {
            columnCount = 12;
            margin = AppUtils.dpToPx(24f);
        }
        // 计算 column 的宽度
        if (columnCount != 0) {
            // Example: at 720 px with margin and gutter both 24 px, four columns get (720 - 24 -
            // 24 - 3 * 24) / 4 = 150 px each.
            columnWidth = (float) (width - margin - margin - (columnCount - 1) * gutter) / columnCount;
        }
    }

    /**
     * 创建column
     *
     * @param widthDips 屏幕宽度
     * @return TipsColumn
     */
    public static TipsColumn create(int widthDips) {
        // The argument goes straight to the constructor, which divides it by display density
        // before checking the breakpoints.
        return new TipsColumn(widthDips);
    }

    /**
     * Emits once from the current measured width and does not listen; before the view is measured
     * that width is 0, so the consumer gets the fallback four-column instance.
     */
    public static void emitWidth(Consumer<TipsColumn> consumer, View flowLayout) {
        int width = flowLayout.getMeasuredWidth();
        TipsColumn tipsColumn = new TipsColumn(width);
        consumer.accept(tipsColumn);
    }

    static void onLayoutChange(Consumer<TipsColumn> consumer, View flowLayout,
                               View view, int left, int top, int right, int bottom) {
        // Skips layouts where left equals right; otherwise it recomputes from the container's
        // measured width, not from the passed bounds.
        if (left == right) {
            return;
        }
        int width = flowLayout.getMeasuredWidth();
        TipsColumn tipsColumn = new TipsColumn(width);
        consumer.accept(tipsColumn);
    }

    /**
     * 发出当前宽度并监听宽度变化
     *
     * @param consumer 回调
     * @param view 容器
     */
    public static void observeWidth(Consumer<TipsColumn> consumer, View view) {
        // Emits before registering the listener, so the consumer is called at least once even if
        // no layout change ever follows.
        int width = view.getMeasuredWidth();
        TipsColumn tipsColumn = new TipsColumn(width);
        consumer.accept(tipsColumn);
        // 监听其宽度变化
        view.addOnLayoutChangeListener((OnLayoutSizeChangeListener) (v, left, top, right, bottom) -> {
            onLayoutChange(consumer, view, v, left, top, right, bottom);
        });
    }

    /**
     * spanWidth 指定 column 个数，计算其宽度
     *
     * @param span column 个数
     * @return span 宽度
     */
    public float spanWidth(int span) {
        if (span <= 0) {
            return 0;
        }
        // With 150 px columns and a 24 px gutter, span 2 gives 2 * 150 + 1 * 24 = 324; a span
        // includes the gutters between its columns but not the outer margins.
        return span * columnWidth + (span - 1) * gutter;
    }

    /**
     * spanWidth 指定 column 个数，计算其宽度
     *
     * @param span column 个数
     * @return span 宽度像素
     */
    public int spanPixels(int span) {
        return (int) spanWidth(span);
    }

    public int getColumnCount() {
        return columnCount;
    }

    public boolean isFourColumn() {
        return columnCount == 4;
    }

    public boolean isEightColumn() {
        return columnCount == 8;
    }

    public boolean isLarge() {
        return columnCount == 12;
    }

    public int gutter() {
        return gutter;
    }

    public int margin() {
        return margin;
    }

    /**
     * Index 统一的左右间隙
     * 四列：左右边距 12 dp，中间间隙 12*3 dp = 36dp
     * 八列：左右边距 16 dp，中间间隙 12*5 dp = 60dp
     * 十二列：左右边距 24 dp，中间间隙 12*11 dp = 132dp
     *
     * @return 默认宽度
     */
    public int defaultContentWidth() {
        // Four columns use the whole row (width minus both margins, before truncation), eight use
        // six columns, and anything else, including twelve, uses eight.
        if (getColumnCount() == 4) {
            return spanPixels(4);
        } else if (getColumnCount() == 8) {
            return spanPixels(6);
        } else {
            return spanPixels(8);
        }
    }
}
