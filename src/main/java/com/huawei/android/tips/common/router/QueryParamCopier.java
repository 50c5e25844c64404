/*
 * Copies every query parameter of a URI into JumpParams through put.
 */
package com.huawei.android.tips.common.router;

import android.net.Uri;

import java.util.function.Consumer;

/**
 * 填充跳转参数
 */
public final class QueryParamCopier implements Consumer<Uri> {
    public final JumpRouter validator;

    public final JumpParams params;

    public QueryParamCopier(JumpRouter jumpRouter, JumpParams jumpParams) {
        validator = jumpRouter;
        params = jumpParams;
    }

    @Override
    public void accept(Uri uri) {
        for (String name : uri.getQueryParameterNames()) {
            // For a repeated name, getQueryParameter returns only the first value, so "a=1&a=2"
            // stores "1".
            params.put(name, uri.getQueryParameter(name));
        }
    }
}
