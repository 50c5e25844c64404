/*
 * Maps a total column count to one of three layout widths of 4, 8 or 12 columns; any other count
 * falls back to the 4-column SMALL width.
 */
package com.huawei.tips.ui.banner;

import androidx.annotation.NonNull;

enum Column {
    SMALL(4),
    MEDIUM(8),
    LARGE(12);

    private final int value;

    Column(int i) {
        this.value = i;
    }

    int getValue() {
        return this.value;
    }

    @NonNull
    static Column valueOf(int i) {
        for (Column column : values()) {
            if (i == column.value) {
                return column;
            }
        }
        return SMALL;
    }
}
