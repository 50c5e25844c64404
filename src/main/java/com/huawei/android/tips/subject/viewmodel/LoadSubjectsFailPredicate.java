/*
 * Singleton predicate for errors from loading subjects out of the database; it logs and returns
 * true for every throwable, whatever its type.
 */
package com.huawei.android.tips.subject.viewmodel;

import com.huawei.android.tips.base.log.Logger;

/**
 * Action of load subjects from db fail.
 */
public final class LoadSubjectsFailPredicate implements io.reactivex.rxjava3.functions.Predicate {
    public static final LoadSubjectsFailPredicate INSTANCE = new LoadSubjectsFailPredicate();

    private LoadSubjectsFailPredicate() {
    }

    @Override
    public boolean test(Object throwable) {
        Logger.error("load subjects from db fail.");
        return true;
    }
}
