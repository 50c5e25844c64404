/*
 * Requests hot search topics from the given ApiService and passes each successful response through
 * HotTopicsValidator. That step stores the response in SearchDataCache before forwarding it
 * unchanged. An error skips the caching step.
 */
package com.huawei.android.tips.search.repository;

import com.huawei.android.tips.common.data.bean.HotTopicsRespBean;
import com.huawei.android.tips.common.data.net.api.ApiService;

import io.reactivex.rxjava3.core.Single;

import java.util.function.Function;

/**
* 请求热搜列表并缓存结果
*/
public final class HotTopicsFetcher implements Function<ApiService, Single<HotTopicsRespBean>> {
    public static final HotTopicsFetcher INSTANCE = new HotTopicsFetcher();

    private HotTopicsFetcher() {
    }

    @Override
    public Single<HotTopicsRespBean> apply(ApiService it) {
        return it.getSearchHotTopics()
                .map(HotTopicsValidator.INSTANCE);
    }
}
