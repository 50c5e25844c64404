/*
 * Success hook attached to the cloud group load in CardGroupRepository.loadGroups. It writes one
 * info log per emitted group list and does not read or change the list.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 云端加载卡片分组成功的记录
 *
 */
public final class CardGroupCloudSuccessConsumer implements Consumer<List<GroupEntity>> {
    public static final CardGroupCloudSuccessConsumer INSTANCE = new CardGroupCloudSuccessConsumer();

    private CardGroupCloudSuccessConsumer() {}

    @Override
    public void accept(List<GroupEntity> groupEntities) {
        Logger.info("load card group from cloud success.");
    }
}
