package com.huawei.android.tips.common.ui;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Predicate;

/**
 * Filter not disposed disposable
 *
 */
public final class NotDisposedPredicate implements Predicate<Disposable> {

    /**
     * Constant for not disposed predicate instance
     */
    public static final NotDisposedPredicate INSTANCE = new NotDisposedPredicate();

    /**
     * Test the given `Disposable` instance is not disposed
     *
     * @param obj `Disposable` instance to test
     * @return true if not disposed
     */
    @Override
    public boolean test(Disposable obj) {
        // Keeps only live subscriptions; a null element throws NullPointerException here rather
        // than being filtered out.
        return !obj.isDisposed();
    }

    private NotDisposedPredicate() {
    }
}
