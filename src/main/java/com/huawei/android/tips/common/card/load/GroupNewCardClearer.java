/*
 * Resets a stored group's new-card counter and reports the result as an Observable that emits one
 * Boolean and then completes.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.data.dao.DaoManager;
import com.huawei.android.tips.common.data.entity.GroupEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.Optional;

public final class GroupNewCardClearer implements ObservableOnSubscribe {
    public final String groupId;

    public GroupNewCardClearer(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void subscribe(ObservableEmitter downStream) {
        // Looks the group up by groupId in the local database. True means the counter was set to 0
        // and written back with update(); false means no row matched and nothing changed.
        Optional<GroupEntity> localGroup = DaoManager.getInstance()
                .getGroupCardDao()
                .getGroup(groupId);
        if (localGroup.isPresent()) {
            GroupEntity group = localGroup.get();
            group.setNewCardNum(0);
            group.update();
            downStream.onNext(true);
            downStream.onComplete();
        } else {
            Logger.warn("no such group in db");
            downStream.onNext(false);
            downStream.onComplete();
        }
    }
}
