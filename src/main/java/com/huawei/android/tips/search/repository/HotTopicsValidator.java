/*
 * Stores a hot-topics response in SearchDataCache and returns the same instance, so it can sit
 * inside a map step without changing the stream. The bean is cached as given, whatever its
 * contents.
 */
package com.huawei.android.tips.search.repository;

import com.huawei.android.tips.common.response.SearchDataCache;
import com.huawei.android.tips.common.data.bean.HotTopicsRespBean;

import io.reactivex.rxjava3.functions.Function;

/**
* 缓存热搜结果并原样返回
*/
public final class HotTopicsValidator implements Function<HotTopicsRespBean, HotTopicsRespBean> {
    public static final HotTopicsValidator INSTANCE = new HotTopicsValidator();

    private HotTopicsValidator() {
    }

    @Override
    public HotTopicsRespBean apply(HotTopicsRespBean respBean) {
        SearchDataCache.putHotTopics(respBean);
        return respBean;
    }
}
