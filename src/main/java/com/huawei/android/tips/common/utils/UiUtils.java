/*
 * Describes horizontal layout grids of 4, 8 and 12 columns, each holding a max and a min value.
 */
package com.huawei.android.tips.common.utils;

/**
 * Layout grid helpers.
 */
public final class UiUtils {
    private UiUtils() {
    }

    enum Grid {
        /**
         * 水平方向4栅格
         */
        FOUR(4, 4, 2),
        /**
         * 水平方向8栅格
         */
        EIGHT(8, 6, 3),
        /**
         * 水平方向12栅格
         */
        TWELVE(12, 8, 4);

        private final int column;

        private final int max;

        private final int min;

        private final int maxSpace;

        private final int minSpace;

        Grid(int column, int max, int min) {
            this.column = column;
            this.max = max;
            this.min = min;
            // Each space is one less than its bound: EIGHT has max 6, so maxSpace is 5, and min 3,
            // so minSpace is 2.
            this.maxSpace = max - 1;
            this.minSpace = min - 1;
        }
    }
}
