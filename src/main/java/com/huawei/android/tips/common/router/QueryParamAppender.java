/*
 * Writes an FaJumpParam into a shared Uri.Builder as the query parameters "funNum", "type" and
 * "isFromFa=true". The caller's builder is changed in place, and repeated calls add duplicate
 * parameters rather than replacing them.
 */
package com.huawei.android.tips.common.router;

import android.net.Uri;

import java.util.function.Consumer;

/**
 * 外跳参数填充
 */
public final class QueryParamAppender implements Consumer<FaJumpParam> {
    public final Uri.Builder uriBuilder;

    public QueryParamAppender(Uri.Builder builder) {
        uriBuilder = builder;
    }

    @Override
    public void accept(FaJumpParam jumpParam) {
        uriBuilder.appendQueryParameter("funNum", jumpParam.getFunNum());
        uriBuilder.appendQueryParameter("type", String.valueOf(jumpParam.getType()));
        uriBuilder.appendQueryParameter("isFromFa", "true");
    }
}
