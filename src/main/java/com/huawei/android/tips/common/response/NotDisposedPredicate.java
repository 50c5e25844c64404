/*
 * Passes only a Disposable that is not yet disposed, so cancelDownload disposes only downloads
 * that are still running.
 */
package com.huawei.android.tips.common.response;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Predicate;

public final class NotDisposedPredicate implements Predicate<Disposable> {
    public static final NotDisposedPredicate INSTANCE = new NotDisposedPredicate();

    private NotDisposedPredicate() {
    }

    @Override
    public boolean test(Disposable disposable) {
        return !disposable.isDisposed();
    }
}
