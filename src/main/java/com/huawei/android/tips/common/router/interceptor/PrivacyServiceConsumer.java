/*
 * Adapts a postcard into a Consumer that asks the HiCar router service to start its privacy page
 * for the postcard's action.
 */
package com.huawei.android.tips.common.router.interceptor;

import com.alibaba.android.arouter.facade.Postcard;
import com.huawei.android.tips.common.router.service.HiCarRouterService;

import java.util.function.Consumer;

public final class PrivacyServiceConsumer implements Consumer {
    public final Postcard postcard;

    public PrivacyServiceConsumer(Postcard postcard) {
        this.postcard = postcard;
    }

    /**
     * The argument is cast to HiCarRouterService, so passing any other type throws
     * ClassCastException.
     */
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((HiCarRouterService) obj).startPrivacyActivity(this.postcard.getAction());
    }
}
