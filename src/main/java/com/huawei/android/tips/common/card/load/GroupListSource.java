/*
 * Loads all stored groups, keeps those that NonEmptyGroupPredicate accepts, and emits them as one
 * list before completing. When none remain, it clears the stored check-update time for the "card"
 * key, logs a warning and emits an empty list. Each subscription therefore delivers exactly one
 * list.
 */
package com.huawei.android.tips.common.card.load;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.data.dao.DaoManager;
import com.huawei.android.tips.common.data.entity.GroupEntity;
import com.huawei.android.tips.common.response.CheckUpdateTimeStore;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Task class for loading the group list
 *
 */
public final class GroupListSource implements ObservableOnSubscribe<List<GroupEntity>> {
    public static final GroupListSource INSTANCE = new GroupListSource();

    private GroupListSource() {
    }

    @Override
    public void subscribe(ObservableEmitter<List<GroupEntity>> dataEmitter) {
        // load groups from database
        List<GroupEntity> groupEntityList = DaoManager.getInstance()
                .getGroupCardDao()
                .getGroups()
                .stream()
                .filter(NonEmptyGroupPredicate.INSTANCE)
                .collect(Collectors.toList());

        if (!AppUtils.isCollectionEmpty(groupEntityList)) {
            dataEmitter.onNext(groupEntityList);
            dataEmitter.onComplete();
        } else {
            // Reached both when the table is empty and when every group was filtered out; in
            // either case the next check-update time is no longer taken from the stored value.
            CheckUpdateTimeStore.clearCheckUpdateTime("card");
            Logger.warn("no groups in db");
            dataEmitter.onNext(AppUtils.newArrayList());
            dataEmitter.onComplete();
        }
    }
}
