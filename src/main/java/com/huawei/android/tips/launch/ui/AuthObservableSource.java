/*
 * Emitter body for the welcome screen's initialization source, which WelcomeFragment.onResume
 * wraps in ObservableCreate. Each subscription reloads the local config and then emits true.
 * Before WelcomeFragment.agreedFlag is set, it may first pass the legal provider to
 * AgreeLegalConsumer, and it completes after emitting.
 */
package com.huawei.android.tips.launch.ui;

import ability.install.AppUtils;

import com.huawei.android.tips.common.provider.LegalProvider;
import com.huawei.android.tips.common.upgrade.AppCacheCleaner;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.utils.PropertyUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 欢迎页初始化的数据源
 */
public final class AuthObservableSource implements ObservableOnSubscribe {
    public final WelcomeFragment fragment;

    public AuthObservableSource(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        Boolean via = Boolean.TRUE;

        AppConfig.refreshLocalConfig();
        if (WelcomeFragment.agreedFlag) {
            observableEmitter.onNext(via);
        } else {
            // The consumer runs when clearCacheOnUpgrade() returns true, or when the provider
            // reports isUserInitAgreeInNoNet and the statement is already confirmed; && binds
            // tighter than ||, and a missing provider counts as false.
            if (AppCacheCleaner.clearCacheOnUpgrade()
                    || AppUtils.getLegalProvider()
                    .map(LegalProvider::isUserInitAgreeInNoNet)
                    .orElse(Boolean.FALSE)
                    && AuthorizationPrefs.isStatementConfirmed()) {
                AppUtils.getLegalProvider().ifPresent(AgreeLegalConsumer.INSTANCE);
            }
            PropertyUtils.getTipsProperty("");
            observableEmitter.onNext(via);
            observableEmitter.onComplete();
        }
    }
}
