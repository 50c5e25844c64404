/*
 * Removes every subject domain row, in the same Runnable form as SubjectDeleter, for a runInTx
 * call.
 */
package com.huawei.android.tips.common.data.dao.impl;

import com.huawei.android.tips.common.data.entity.SubjectDomainEntity;

import org.greenrobot.greendao.AbstractDaoSession;

public final class SubjectDomainDeleter implements Runnable {
    public final AbstractDaoSession session;

    @Override
    public final void run() {
        this.session.deleteAll(SubjectDomainEntity.class);
    }

    public SubjectDomainDeleter(AbstractDaoSession abstractDaoSession) {
        this.session = abstractDaoSession;
    }
}
