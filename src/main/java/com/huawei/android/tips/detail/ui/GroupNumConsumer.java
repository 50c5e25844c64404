package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.detail.state.DeviceCardViewModel;

import java.util.function.Consumer;

/**
 * A consumer used to update groupNum in device card.
 *
 */
public final class GroupNumConsumer implements Consumer<DeviceCardViewModel> {
    /**
     * Group model.
     */
    public final CardGroupModel groupModel;

    /**
     * Constructor to create the consumer.
     *
     * @param newGroupModel Group model.
     */
    public GroupNumConsumer(CardGroupModel newGroupModel) {
        groupModel = newGroupModel;
    }

    /**
     * Refreshes with sliding always off, unlike GroupTypeConsumer, which derives it from the group
     * type. A null groupModel throws here, not at construction.
     */
    @Override
    public void accept(DeviceCardViewModel deviceCardViewModel) {
        deviceCardViewModel.refreshDeviceCards(groupModel.getGroupNum(), false);
    }
}
