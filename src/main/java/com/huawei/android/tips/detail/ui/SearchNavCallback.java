/*
 * ARouter navigation callback that records a search-click analytics event with source "3" once the
 * target page is reached.
 */
package com.huawei.android.tips.detail.ui;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;

class SearchNavCallback extends NavCallback {
    SearchNavCallback(ManualHomeFragment detailPageHost) {
    }

    @Override // com.alibaba.android.arouter.facade.callback.NavCallback
    public void onArrival(Postcard postcard) {
        // Reporting happens only on arrival; no other navigation hook is overridden here, so the
        // event is sent only after a successful navigation.
        BdEventReporter createBdEvent = HaTagManager.createBdEvent(BdEventType.SEARCH_CLICK);
        createBdEvent.setFrom("3");
        createBdEvent.report();
    }
}
