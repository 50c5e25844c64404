/*
 * Emits the response bean held since construction as the only success value of each subscription.
 */
package com.huawei.android.tips.search.repository;

import com.huawei.android.tips.common.data.bean.HotTopicsRespBean;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class HotTopicsSource implements SingleOnSubscribe<HotTopicsRespBean> {
    public final HotTopicsRespBean hotTopicsResp;

    public HotTopicsSource(HotTopicsRespBean hotTopicsResp) {
        this.hotTopicsResp = hotTopicsResp;
    }

    /**
     * RxJava turns onSuccess with a null bean into a NullPointerException error for the
     * subscriber.
     */
    @Override
    public void subscribe(SingleEmitter<HotTopicsRespBean> tt) {
        tt.onSuccess(hotTopicsResp);
    }
}
