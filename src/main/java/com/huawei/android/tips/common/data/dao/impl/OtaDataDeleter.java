/*
 * Deletes the stale cards and groups found by delOtaData. It runs inside one runInTx, so both
 * lists are removed together, or on failure neither is.
 */
package com.huawei.android.tips.common.data.dao.impl;

import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.List;
import java.util.function.Consumer;

import org.greenrobot.greendao.AbstractDaoSession;

public final class OtaDataDeleter implements Runnable {
    public final List cards;

    public final AbstractDaoSession session;

    public final List groups;

    @Override
    public final void run() {
        List list = this.cards;
        AbstractDaoSession abstractDaoSession = this.session;
        List list2 = this.groups;
        // Cards are deleted before groups; the session's delete finds the right DAO from each
        // entity's class.
        list.forEach((Consumer<CardEntity>) abstractDaoSession::delete);
        list2.forEach((Consumer<GroupEntity>) abstractDaoSession::delete);
    }

    public OtaDataDeleter(List<CardEntity> list, AbstractDaoSession abstractDaoSession, List<GroupEntity> list2) {
        this.cards = list;
        this.session = abstractDaoSession;
        this.groups = list2;
    }
}
