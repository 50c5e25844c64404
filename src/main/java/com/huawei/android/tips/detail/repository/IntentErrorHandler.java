/*
 * Error callback for the cloud intent load. On any failure it runs the intent DAO's OTA handling,
 * the same step refreshIntents runs first on success; the throwable itself is not inspected.
 */
package com.huawei.android.tips.detail.repository;

import com.huawei.android.tips.detail.db.dao.DetailDaoFactory;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class IntentErrorHandler implements Consumer<Throwable> {
    public final IntentCache cache;

    public IntentErrorHandler(IntentCache intentCache) {
        this.cache = intentCache;
    }

    @Override
    public final void accept(Throwable th) {
        IntentCache intentCache = this.cache;
        Objects.requireNonNull(intentCache);
        DetailDaoFactory.getInstance().getIntentDao().handleOtaUpdate();
    }
}
