/*
 * Keeps the activity's intent wrapped in a SafeIntent. onCreate and onNewIntent store it again
 * through the overridden setIntent, and getIntent wraps any unwrapped intent it reads after
 * clearing its selector.
 */
package com.huawei.android.tips.common.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.trello.rxlifecycle4.components.support.RxFragmentActivity;

public abstract class BaseSecureIntentActivity extends RxFragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Re-stores the launch intent through setIntent before super.onCreate, so it is already
        // wrapped when subclass setup reads it.
        setIntent(super.getIntent());

        DisplayUtils.setDisplaySideModeAndCutout(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        SafeIntent safeIntent = new SafeIntent(intent);
        setIntent(safeIntent);
        super.onNewIntent(safeIntent);
    }

    @NonNull
    @Override
    public SafeIntent getIntent() {
        Intent original = super.getIntent();
        if (original instanceof SafeIntent) {
            return (SafeIntent) original;
        }
        // The selector is cleared on the stored intent object itself before it is wrapped.
        original.setSelector(null);
        return new SafeIntent(original);
    }

    @Override
    public void setIntent(Intent intent) {
        if (intent instanceof SafeIntent) {
            super.setIntent(intent);
            return;
        }
        super.setIntent(new SafeIntent(intent));
    }
}
