/*
 * Starts each given Intent from the captured Activity through TipsUtils.startActivitySafely
 * instead of calling startActivity directly.
 */
package com.huawei.android.tips.subject.ui;

import android.app.Activity;
import android.content.Intent;

import com.huawei.android.tips.common.utils.TipsUtils;

import java.util.function.Consumer;

public final class IntentStarter implements Consumer {
    public final Activity activity;

    @Override
    public final void accept(Object s){
        Activity activity = this.activity;
        // The given object must be an Intent, or the cast throws ClassCastException.
        Intent intent = (Intent) s;
        TipsUtils.startActivitySafely(activity, intent);
    }

    public IntentStarter(Activity activity) {
        this.activity = activity;
    }
}
