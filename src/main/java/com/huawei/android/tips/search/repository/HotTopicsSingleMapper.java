/*
 * Wraps an already available hot-topics response in a Single built on HotTopicsSource. Each
 * subscriber receives that same bean instance as its success value, without any network request.
 */
package com.huawei.android.tips.search.repository;

import com.huawei.android.tips.common.data.bean.HotTopicsRespBean;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import java.util.function.Function;

public final class HotTopicsSingleMapper implements Function<HotTopicsRespBean, Single<HotTopicsRespBean>> {
    public static final HotTopicsSingleMapper INSTANCE = new HotTopicsSingleMapper();

    private HotTopicsSingleMapper() {
    }

    @Override
    public Single<HotTopicsRespBean> apply(HotTopicsRespBean respBean) {
        return new SingleCreate(new HotTopicsSource(respBean));
    }
}
