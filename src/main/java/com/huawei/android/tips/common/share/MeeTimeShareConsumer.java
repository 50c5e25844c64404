/*
 * Holds a mee time service and a share model, and forwards both to the service's shareTo when
 * handed the current activity; ShareFragment passes it to getActivityOpt, so the share runs only
 * when an activity exists.
 */
package com.huawei.android.tips.common.share;

import androidx.fragment.app.FragmentActivity;

import com.huawei.android.tips.common.model.ShareModel;
import com.huawei.android.tips.common.router.service.ShareMeeTimeService;

import java.util.function.Consumer;

public final class MeeTimeShareConsumer implements Consumer {
    public final ShareMeeTimeService service;

    public final ShareModel model;

    @Override
    public final void accept(Object activity) {
        ShareMeeTimeService service = this.service;
        ShareModel model = this.model;
        // The activity must be a FragmentActivity, or the cast throws ClassCastException.
        service.shareTo((FragmentActivity) activity, model);
    }

    public MeeTimeShareConsumer(ShareMeeTimeService service, ShareModel model) {
        this.service = service;
        this.model = model;
    }
}
