/*
 * Fallback observable used when there is no legal provider: each subscription logs and delivers a
 * single true to the observer at once, or only logs a warning for a null observer.
 */
package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * 初始化观察注册
 */
class AuthObservable extends Observable<Boolean> {
    AuthObservable(WelcomeFragment fragment) {
    }

    @Override
    protected void subscribeActual(Observer<? super Boolean> observer) {
        if (observer == null) {
            Logger.warn("observer null!");
            return;
        }
        Logger.info("do not find the authObservable");
        Observable.just(Boolean.TRUE).subscribe(observer);
    }
}
