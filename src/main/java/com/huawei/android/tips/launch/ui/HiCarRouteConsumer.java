/*
 * Routes a router service by the intent action captured at construction. One action opens the
 * service's index activity, another opens its detail activity, and any other action does nothing.
 */
package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.router.service.HiCarRouterService;

import java.util.function.Consumer;

public final class HiCarRouteConsumer implements Consumer {
    private final String action;

    public HiCarRouteConsumer(String action) {
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        String action = this.action;
        HiCarRouterService hiCarRouterService = (HiCarRouterService) obj;
        // Action strings are compared by content with ViewUtils.isContentEqual, not by reference.
        if (ViewUtils.isContentEqual(action, "huawei.intent.action.hicar.ENTERTAINMENT")) {
            hiCarRouterService.startHicarIndexActivity();
        } else if (ViewUtils.isContentEqual(action, "com.huawei.android.tips.action.HICAR_ONGOING")) {
            hiCarRouterService.startHicarDetailActivity();
        }
    }
}
