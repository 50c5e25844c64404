/*
 * Glide listener that posts an invalidate on the shadow container once an image is ready, so the
 * container redraws around the new image. Returning false lets Glide still put the image into its
 * target as usual.
 */
package com.huawei.android.tips.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.huawei.android.tips.common.glide.SimpleRequestListener;
import com.huawei.android.tips.common.widget.LargeShadowRelayout;

public final class ShadowInvalidateListener implements SimpleRequestListener {
    public final LargeShadowRelayout shadowView;

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
        boolean isFirstResource) {
        FrameLayout frameLayout = this.shadowView;
        Drawable drawable = (Drawable) resource;
        frameLayout.postInvalidate();
        return false;
    }

    public ShadowInvalidateListener(LargeShadowRelayout largeShadowRelayout) {
        this.shadowView = largeShadowRelayout;
    }
}
