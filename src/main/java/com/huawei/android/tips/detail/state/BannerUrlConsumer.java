/*
 * Picks a banner URL for the wrapped emitter: from a banner list it emits the target URL of the
 * first entry whose position equals "home_ug", ignoring case.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.data.entity.BannerEntity;

import ability.install.AppUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

public final class BannerUrlConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final ObservableEmitter emitter;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        List<BannerEntity> list = (List<BannerEntity>) obj;
        // A null or empty list completes the emitter with no item, just like a list that has no
        // match.
        if (AppUtils.isCollectionEmpty(list)) {
            this.emitter.onComplete();
            return;
        }
        for (BannerEntity bannerEntity : list) {
            if (ViewUtils.isEqualIgnoreCase(bannerEntity.getPosition(), "home_ug")) {
                // Only the first match is emitted, and the method returns after onNext without
                // calling onComplete.
                this.emitter.onNext(bannerEntity.getTargetUrl());
                return;
            }
        }
        this.emitter.onComplete();
    }

    public BannerUrlConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
