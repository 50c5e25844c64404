/*
 * Turns a SafeIntent into its data URI with a "caller" query parameter appended, where the caller
 * is resolved from the stored activity and the intent.
 */
package com.huawei.android.tips.common.router;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.function.Function;

/**
 * 添加Caller参数
 */
public final class CallerUriMapper implements Function<SafeIntent, Uri> {
    public final FragmentActivity fragmentActivity;

    public CallerUriMapper(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public Uri apply(SafeIntent intent) {
        Uri uri = intent.getData();
        String caller = CallerResolver.getCaller(fragmentActivity, intent);
        return uri != null ? uri.buildUpon().appendQueryParameter("caller", caller).build() : uri;
    }
}
