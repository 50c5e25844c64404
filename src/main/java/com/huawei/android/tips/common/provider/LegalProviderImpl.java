package com.huawei.android.tips.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * User consent kept on this device: the statement and push flags that the statement page stores.
 * No account is signed in here, so the user is neither logged in nor changed.
 */
@Route(path = "/common/provider/legal")
public class LegalProviderImpl implements LegalProvider {
    /**
     * The stored statement flag as last read; null until read again after resetUserStatus.
     */
    private volatile Boolean statementConfirmed;

    @Override
    public void init(Context context) {
    }

    private boolean isStatementConfirmed() {
        Boolean confirmed = statementConfirmed;
        if (confirmed == null) {
            confirmed = AuthorizationPrefs.isStatementConfirmed();
            statementConfirmed = confirmed;
        }
        return confirmed;
    }

    @Override
    public Observable<Boolean> initUserAgreeStatusCheck(long timeout, TimeUnit unit) {
        resetUserStatus();
        return userAuthCheck(timeout, unit);
    }

    @Override
    public Observable<Boolean> userAuthCheck() {
        return Observable.fromCallable(this::isStatementConfirmed);
    }

    @Override
    public Observable<Boolean> userAuthCheck(long timeout, TimeUnit unit) {
        return userAuthCheck().timeout(timeout, unit);
    }

    @Override
    public Observable<Boolean> clearUserAgree() {
        return Observable.fromCallable(() -> {
            AuthorizationPrefs.saveConfirmStatement(false);
            AuthorizationPrefs.saveConfirmPush(false);
            resetUserStatus();
            return Boolean.TRUE;
        });
    }

    @Override
    public Observable<Boolean> isPushAgreed() {
        return Observable.fromCallable(AuthorizationPrefs::isConfirmPush);
    }

    /**
     * Completes when the statement is agreed, fails otherwise.
     */
    @Override
    public Completable isAgreed() {
        return Completable.fromAction(() -> {
            if (!isStatementConfirmed()) {
                throw new IllegalStateException("statement not agreed");
            }
        });
    }

    @Override
    public boolean isUserChanged() {
        return false;
    }

    @Override
    public boolean isUserLogin() {
        return false;
    }

    @Override
    public boolean isUserInitAgreeInNoNet() {
        return false;
    }

    @Override
    public void resetUserStatus() {
        statementConfirmed = null;
    }

    @Override
    public void pushAgree(boolean agreed) {
        AuthorizationPrefs.saveConfirmPush(agreed);
    }

    /**
     * The statement page stores the agreement itself; the next check reads it again.
     */
    @Override
    public void agree(boolean agreed) {
        resetUserStatus();
    }

    /**
     * No legal service is added on this device, so the callback gets none.
     */
    @Override
    public void syncNewlyAddedLegalServices(Consumer<Object> callback) {
        callback.accept(Collections.emptyList());
    }
}
