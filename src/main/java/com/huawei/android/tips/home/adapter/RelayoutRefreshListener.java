/*
 * Glide load listener that asks the stored LargeShadowRelayout to redraw once an image resource is
 * ready.
 */
package com.huawei.android.tips.home.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.huawei.android.tips.common.glide.SimpleRequestListener;
import com.huawei.android.tips.common.widget.LargeShadowRelayout;

public final class RelayoutRefreshListener implements SimpleRequestListener {
    public final LargeShadowRelayout relayout;

    public RelayoutRefreshListener(LargeShadowRelayout largeShadowRelayout) {
        this.relayout = largeShadowRelayout;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target,
            DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // postInvalidate schedules the redraw on the UI thread, so it works even when Glide calls
        // back from another thread.
        this.relayout.postInvalidate();
        // Returning false lets Glide deliver the resource to its target as usual.
        return false;
    }
}
