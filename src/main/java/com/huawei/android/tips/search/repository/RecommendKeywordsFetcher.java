/*
 * Requests recommended search keywords from the given ApiService and passes each successful
 * response through RecommendKeywordsValidator. That step stores the response in SearchDataCache
 * and forwards it unchanged. A failed request reaches subscribers as an error and skips the
 * caching step.
 */
package com.huawei.android.tips.search.repository;

import com.huawei.android.tips.common.data.bean.RecommendKeywordsRespBean;
import com.huawei.android.tips.common.data.net.api.ApiService;

import io.reactivex.rxjava3.core.Single;

import java.util.function.Function;

/**
* 请求推荐搜索关键词并缓存结果
*/
public final class RecommendKeywordsFetcher implements Function<ApiService, Single<RecommendKeywordsRespBean>> {
    public static final RecommendKeywordsFetcher INSTANCE = new RecommendKeywordsFetcher();

    private RecommendKeywordsFetcher() {
    }

    @Override
    public Single<RecommendKeywordsRespBean> apply(ApiService it) {
        return it.getSearchRecommendKeywords()
                .map(RecommendKeywordsValidator.INSTANCE);
    }
}
