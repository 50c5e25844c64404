/*
 * Singleton predicate for errors from loading domains out of the database; it logs and returns
 * true for every throwable, whatever its type.
 */
package com.huawei.android.tips.subject.viewmodel;

import com.huawei.android.tips.base.log.Logger;

/**
 * Action of load subjectDomains from db fail.
 */
public final class LoadDomainsFailPredicate implements io.reactivex.rxjava3.functions.Predicate {
    public static final LoadDomainsFailPredicate INSTANCE = new LoadDomainsFailPredicate();

    private LoadDomainsFailPredicate() {
    }

    @Override
    public boolean test(Object throwable) {
        Logger.error("load subjectDomains from db fail.");
        return true;
    }
}
