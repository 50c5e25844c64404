/*
 * Emits the keywords response held since construction as the only success value of each
 * subscription.
 */
package com.huawei.android.tips.search.repository;

import com.huawei.android.tips.common.data.bean.RecommendKeywordsRespBean;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class RecommendKeywordsSource implements SingleOnSubscribe<RecommendKeywordsRespBean> {
    public final RecommendKeywordsRespBean keywordsResp;

    public RecommendKeywordsSource(RecommendKeywordsRespBean keywordsResp) {
        this.keywordsResp = keywordsResp;
    }

    /**
     * RxJava turns onSuccess with a null bean into a NullPointerException error for the
     * subscriber.
     */
    @Override
    public void subscribe(SingleEmitter<RecommendKeywordsRespBean> tt) {
        tt.onSuccess(keywordsResp);
    }
}
