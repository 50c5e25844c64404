/*
 * Stateless shared consumer that ignores the activity it receives and passes the legal provider,
 * if present, to ProviderResetConsumer; ActivityTracker calls it when the app returns to the
 * foreground.
 */
package com.huawei.android.tips.common;

import ability.install.AppUtils;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Consumer;

/**
 * 重置LegalProvider
 *
 */
public final class BaseActivityResetConsumer implements Consumer<BaseActivity> {
    public static final BaseActivityResetConsumer INSTANCE = new BaseActivityResetConsumer();

    private BaseActivityResetConsumer() {
    }

    @Override
    public void accept(BaseActivity activity) {
        AppUtils.getLegalProvider().ifPresent(ProviderResetConsumer.INSTANCE);
    }
}
