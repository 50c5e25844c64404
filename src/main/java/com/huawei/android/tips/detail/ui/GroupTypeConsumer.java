package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.detail.state.DeviceCardViewModel;

import java.util.function.Consumer;

/**
 * A consumer used to update groupType in device card.
 *
 */
public final class GroupTypeConsumer implements Consumer<DeviceCardViewModel> {
    /**
     * Group number.
     */
    public final String groupNum;

    /**
     * Group type.
     */
    public final String groupType;

    /**
     * Constructor to create the consumer.
     *
     * @param newGroupNum Group number.
     * @param newGroupType Group type.
     */
    public GroupTypeConsumer(String newGroupNum, String newGroupType) {
        groupType = newGroupType;
        groupNum = newGroupNum;
    }

    @Override
    public void accept(DeviceCardViewModel deviceCardViewModel) {
        // Sliding is off only when groupType equals "10", ignoring case; any other value, null
        // included, turns it on. The literal goes first so a null cannot throw.
        boolean isSupportSlide = !"10".equalsIgnoreCase(groupType);
        deviceCardViewModel.refreshDeviceCards(groupNum, isSupportSlide);
    }
}
