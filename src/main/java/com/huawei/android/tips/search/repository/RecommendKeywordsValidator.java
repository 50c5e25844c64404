/*
 * Stores a recommended-keywords response in SearchDataCache and returns the same instance, so it
 * can sit inside a map step without altering the stream. The bean is cached as given, whatever its
 * contents.
 */
package com.huawei.android.tips.search.repository;

import com.huawei.android.tips.common.response.SearchDataCache;
import com.huawei.android.tips.common.data.bean.RecommendKeywordsRespBean;

import io.reactivex.rxjava3.functions.Function;

/**
* 缓存推荐关键词结果并原样返回
*/
public final class RecommendKeywordsValidator implements Function<RecommendKeywordsRespBean, RecommendKeywordsRespBean> {
    public static final RecommendKeywordsValidator INSTANCE = new RecommendKeywordsValidator();

    private RecommendKeywordsValidator() {
    }

    @Override
    public RecommendKeywordsRespBean apply(RecommendKeywordsRespBean respBean) {
        SearchDataCache.putRecommendKeywords(respBean);
        return respBean;
    }
}
