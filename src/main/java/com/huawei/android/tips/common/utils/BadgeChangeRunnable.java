/*
 * Runnable that calls the "change_badge" method of the launcher settings content provider with the
 * extras given at construction, so the badge update can be deferred to whatever runs it.
 */
package com.huawei.android.tips.common.utils;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

/**
 * 通知角标变更Runnable
 *
 */
public final class BadgeChangeRunnable implements Runnable {
    public final ContentResolver resolver;
    public final Bundle extras;

    public BadgeChangeRunnable(ContentResolver resolver, Bundle extras) {
        this.resolver = resolver;
        this.extras = extras;
    }

    @Override
    public void run() {
        this.resolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null,
                this.extras);
    }
}
