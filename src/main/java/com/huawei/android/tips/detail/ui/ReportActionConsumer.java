package com.huawei.android.tips.detail.ui;

import ability.install.AppUtils;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.detail.state.DeviceCardViewModel;
import com.huawei.android.tips.detail.state.MarkReadConsumer;

import java.util.function.Consumer;

/**
 * A consumer passes the card title to the device card provider, if one is present.
 *
 */
public final class ReportActionConsumer implements Consumer<DeviceCardViewModel> {
    /**
     * Title of the card.
     */
    public final String title;

    /**
     * Constructor to create the consumer.
     *
     * @param cardTitle Title of the card.
     */
    public ReportActionConsumer(String cardTitle) {
        title = cardTitle;
    }

    /**
     * The view model argument is never read; only the stored title matters. A blank or null title
     * skips the provider, so nothing is marked read.
     */
    @Override
    public void accept(DeviceCardViewModel deviceCardViewModel) {
        if (ViewUtils.isBlankOrNullString(title)) {
            return;
        }
        AppUtils.getDeviceCardProvider().ifPresent(new MarkReadConsumer(title));
    }
}
