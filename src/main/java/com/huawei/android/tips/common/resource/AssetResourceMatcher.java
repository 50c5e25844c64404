/*
 * Used through Optional.flatMap on the bundled asset data. It turns a stream of ResTypeBean
 * entries into an Optional holding the first entry that ResourceTypePredicate accepts for code.
 */
package com.huawei.android.tips.common.resource;

import java.util.function.Function;
import java.util.stream.Stream;

/**
 * 从assets配置中找到每个资源类别的资源code编码
 */
public final class AssetResourceMatcher implements Function {
    public final String code;

    @Override
    public final Object apply(Object obj) {
        Stream stream = (Stream) obj;
        String str = this.code;
        return stream.filter(new ResourceTypePredicate(str)).findFirst();
    }

    public AssetResourceMatcher(String str) {
        this.code = str;
    }
}
