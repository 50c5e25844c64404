/*
 * Writes a group's cards, already given their group key, as one unit; setGroupsAndCards passes it
 * to runInTx.
 */
package com.huawei.android.tips.common.data.dao.impl;

import com.huawei.android.tips.common.data.entity.CardEntity;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.greenrobot.greendao.AbstractDaoSession;

public final class CardInserter implements Runnable {
    public final GroupCardDaoImpl dao;

    public final List cards;

    @Override
    public final void run() {
        GroupCardDaoImpl groupCardDaoImpl = this.dao;
        List list = this.cards;
        // The session is looked up again from the DAO rather than taken from the caller; without
        // one, the cards are skipped.
        Optional<AbstractDaoSession> sessionOptional = groupCardDaoImpl.getDaoSession();
        if (sessionOptional.isPresent()) {
            AbstractDaoSession session = sessionOptional.get();
            // Null entries are dropped; rows with an existing key are replaced.
            list.stream().filter(Objects::nonNull).forEach(session::insertOrReplace);
        }
    }

    public CardInserter(GroupCardDaoImpl groupCardDaoImpl, List<CardEntity> list) {
        this.dao = groupCardDaoImpl;
        this.cards = list;
    }
}
