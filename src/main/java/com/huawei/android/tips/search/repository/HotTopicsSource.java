package com.huawei.android.tips.search.repository;

import com.huawei.android.tips.common.data.bean.HotTopicsRespBean;

import io.reactivex.rxjava3.core.t;
import io.reactivex.rxjava3.core.v;

public final class HotTopicsSource implements v<HotTopicsRespBean> {
    public final HotTopicsRespBean hotTopicsResp;

    public HotTopicsSource(HotTopicsRespBean hotTopicsResp) {
        this.hotTopicsResp = hotTopicsResp;
    }

    /**
     * Each call hands the same stored response to onSuccess; a null response is passed on as is.
     */
    @Override
    public void a(t<HotTopicsRespBean> tt) {
        tt.onSuccess(hotTopicsResp);
    }
}
