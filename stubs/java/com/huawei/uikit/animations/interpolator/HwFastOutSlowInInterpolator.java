// Stand-in: the UI kit's fast-out-slow-in curve (cubic Bezier 0.4, 0, 0.2, 1).
package com.huawei.uikit.animations.interpolator;

import android.view.animation.PathInterpolator;

public class HwFastOutSlowInInterpolator extends PathInterpolator {
    public HwFastOutSlowInInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
