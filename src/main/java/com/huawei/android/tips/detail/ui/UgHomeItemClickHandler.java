/*
 * Turns a click on a UG home item into a BdEventReporter event of type UG_ITEM_CLICK, tagged with
 * source ug-home and the item's navigation title.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.detail.jsbridge.model.UgHomeItemNavigation;
import com.huawei.android.tips.detail.jsbridge.module.UgHomeJsModule;

/**
 * Handler of ug home item click event.
 *
 */
public final class UgHomeItemClickHandler implements UgHomeJsModule.OnUgHomeItemClickListener {
    /**
     * The ManualHomeFragment owns this.
     */
    public final ManualHomeFragment owner;

    /**
     * Constructor to create the handler.
     *
     * @param host The ManualHomeFragment.
     */
    public UgHomeItemClickHandler(ManualHomeFragment host) {
        owner = host;
    }

    @Override
    public void onClick(UgHomeItemNavigation naviItem) {
        // Items that are null or do not open a group produce no event.
        if (naviItem == null || !naviItem.isOpenGroup()) {
            return;
        }
        String naviTitle = naviItem.getNaviTitle();
        // A blank or null title also ends the handler, so every reported event carries a title.
        if (ViewUtils.isBlankOrNullString(naviTitle)) {
            return;
        }
        BdEventReporter event = HaTagManager.createBdEvent(BdEventType.UG_ITEM_CLICK);
        event.setFrom("ug-home");
        event.setTitle(naviTitle);
        // The event is sent only after its source and title are set.
        event.report();
    }
}
