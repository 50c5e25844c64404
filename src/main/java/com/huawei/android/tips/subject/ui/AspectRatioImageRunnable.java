/*
 * Resizes an image view so its height is 0.43 times its measured width, reusing the view's own
 * layout params object.
 */
package com.huawei.android.tips.subject.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

public final class AspectRatioImageRunnable implements Runnable {
    public final ImageView imageView;

    @Override
    public final void run(){
        ImageView image = this.imageView;
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // For example, a measured width of 1000 px gives 430.0, stored as 430. A width of 0, as
        // before measurement, gives a height of 0.
        float expectedHeight = image.getMeasuredWidth() * 0.43f;
        params.height = (int) expectedHeight;
        image.setLayoutParams(params);
    }

    public AspectRatioImageRunnable(ImageView imageView) {
        this.imageView = imageView;
    }
}
