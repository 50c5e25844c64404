/*
 * Wraps an already available recommended-keywords response in a Single built on
 * RecommendKeywordsSource. Each subscriber receives that same bean instance as its success value,
 * and no network request is made.
 */
package com.huawei.android.tips.search.repository;

import com.huawei.android.tips.common.data.bean.RecommendKeywordsRespBean;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import java.util.function.Function;

public final class RecommendKeywordsSingleMapper implements Function<RecommendKeywordsRespBean, Single<RecommendKeywordsRespBean>> {
    public static final RecommendKeywordsSingleMapper INSTANCE = new RecommendKeywordsSingleMapper();

    private RecommendKeywordsSingleMapper() {
    }

    @Override
    public Single<RecommendKeywordsRespBean> apply(RecommendKeywordsRespBean respBean) {
        return new SingleCreate(new RecommendKeywordsSource(respBean));
    }
}
