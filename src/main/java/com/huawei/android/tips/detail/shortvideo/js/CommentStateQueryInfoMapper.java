package com.huawei.android.tips.detail.shortvideo.js;

import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.detail.model.CommentStateQueryInfo;

import java.util.function.Function;

/**
 * Builds one query per funNum string. Language, country, OS version and device model are read from
 * AppConfig on every call.
 */
public final class CommentStateQueryInfoMapper implements Function {
    public static final CommentStateQueryInfoMapper INSTANCE = new CommentStateQueryInfoMapper();

    private CommentStateQueryInfoMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return new CommentStateQueryInfo((String) obj, AppConfig.getConfig().getLanguage(),
                AppConfig.getConfig().getCountry(), AppConfig.getConfig().getOsVersion(),
                AppConfig.getConfig().getDeviceModel());
    }
}
