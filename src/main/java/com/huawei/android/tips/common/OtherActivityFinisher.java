/*
 * Consumer used by finishOthers: it finishes each non-null activity not equal to the one captured
 * at construction, so the kept activity survives.
 */
package com.huawei.android.tips.common;

import android.app.Activity;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * 结束其它Activity
 *
 */
public final class OtherActivityFinisher implements Consumer<Activity> {
    private final Activity activity;

    public OtherActivityFinisher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Activity other) {
        if (other != null && !Objects.equals(this.activity, other)) {
            other.finish();
        }
    }
}
