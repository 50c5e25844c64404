/*
 * Success hook for loading card groups from the local database. It writes one info log per emitted
 * list and ignores the groups, so the stream's values pass through unchanged.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 本地加载卡片分组成功的记录
 *
 */
public final class CardGroupLocalSuccessConsumer implements Consumer<List<GroupEntity>> {
    public static final CardGroupLocalSuccessConsumer INSTANCE = new CardGroupLocalSuccessConsumer();

    private CardGroupLocalSuccessConsumer() {}

    @Override
    public void accept(List<GroupEntity> groupEntities) {
        Logger.info("load card group from local success.");
    }
}
