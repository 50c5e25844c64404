/*
 * Removes every subject row in one call; it holds a session so it can be passed to runInTx as a
 * Runnable.
 */
package com.huawei.android.tips.common.data.dao.impl;

import com.huawei.android.tips.common.data.entity.SubjectEntity;

import org.greenrobot.greendao.AbstractDaoSession;

public final class SubjectDeleter implements Runnable {
    public final AbstractDaoSession session;

    @Override
    public final void run() {
        this.session.deleteAll(SubjectEntity.class);
    }

    public SubjectDeleter(AbstractDaoSession abstractDaoSession) {
        this.session = abstractDaoSession;
    }
}
