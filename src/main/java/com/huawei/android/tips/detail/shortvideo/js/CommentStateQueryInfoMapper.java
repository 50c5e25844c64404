package com.huawei.android.tips.detail.shortvideo.js;

import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.detail.model.CommentStateQueryInfo;

import java.util.function.Function;

/**
 * Builds one query per funNum string. Doc version, tips OS, product region and language are read from
 * AppConfig on every call, in the constructor's order, so the query meets the stored comment state.
 */
public final class CommentStateQueryInfoMapper implements Function {
    public static final CommentStateQueryInfoMapper INSTANCE = new CommentStateQueryInfoMapper();

    private CommentStateQueryInfoMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return new CommentStateQueryInfo((String) obj, AppConfig.getConfig().getDocVersion(),
                AppConfig.getConfig().getTipsOs(), AppConfig.getConfig().getProductRegion(),
                AppConfig.getConfig().getLanguage());
    }
}
