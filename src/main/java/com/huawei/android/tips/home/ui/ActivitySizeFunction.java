package com.huawei.android.tips.home.ui;

import android.app.Activity;
import android.util.Size;
import android.view.View;

import java.util.function.Function;

/**
 * Size of the activity's window content, 0 x 0 before it is laid out.
 */
public final class ActivitySizeFunction implements Function<Activity, Size> {
    public static final ActivitySizeFunction INSTANCE = new ActivitySizeFunction();

    private ActivitySizeFunction() {
    }

    @Override
    public Size apply(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        return new Size(decorView.getWidth(), decorView.getHeight());
    }
}
