/*
 * Consumer that sets a view's relative top and bottom padding to the stored values and resets
 * start and end padding to zero.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.view.View;

import java.util.function.Consumer;

public final class PaddingApplier implements Consumer {
    public final int paddingBottom;
    public final int paddingTop;

    @Override
    public final void accept(Object obj) {
        int top = this.paddingTop;
        int bottom = this.paddingBottom;
        ((View) obj).setPaddingRelative(0, top, 0, bottom);
    }

    /**
     * The argument order is top then bottom, the reverse of the field declarations.
     */
    public PaddingApplier(int paddingTop, int paddingBottom) {
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }
}
