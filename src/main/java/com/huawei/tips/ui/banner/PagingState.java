/*
 * Holds the banner's column width and its real page count, starting at SMALL with zero pages.
 * TipsBanner reads it to choose looping, indicator visibility and whether auto-scroll may advance.
 */
package com.huawei.tips.ui.banner;

class PagingState {

    private Column column;

    private int pageCount;

    PagingState() {
        column = Column.SMALL;
    }

    boolean isSmall() {
        return column == Column.SMALL;
    }

    /**
     * True when a non-empty page set fits side by side: at most 1 page on SMALL, 2 on MEDIUM or 3
     * on LARGE. Zero pages gives false. For example, 2 pages on MEDIUM gives true, and 3 gives
     * false.
     */
    boolean fitsColumn() {
        int i = pageCount;
        boolean z = false;
        if (i == 0) {
            return false;
        }
        if (column == Column.SMALL) {
            if (i <= 1) {
                z = true;
            }
            return z;
        } else if (column == Column.MEDIUM) {
            if (i <= 2) {
                z = true;
            }
            return z;
        } else if (column != Column.LARGE) {
            return false;
        } else {
            if (i <= 3) {
                z = true;
            }
            return z;
        }
    }

    boolean isMultiColumn() {
        return column != Column.SMALL;
    }

    void setColumn(Column column) {
        this.column = column;
    }

    void setPageCount(int i) {
        pageCount = i;
    }
}
