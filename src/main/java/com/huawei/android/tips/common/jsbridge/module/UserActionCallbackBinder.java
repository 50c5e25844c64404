/*
 * Registers the wrapped module's allowMobileNetOnUserAction method as a user-action callback on
 * whichever bridge this consumer is applied to, pairing one module with any bridge.
 */
package com.huawei.android.tips.common.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

public final class UserActionCallbackBinder implements Consumer<TipsJsBridge> {
    public final MobileTipsModule module;

    @Override
    public final void accept(TipsJsBridge tipsJsBridge) {
        MobileTipsModule mobileTipsModule = this.module;
        tipsJsBridge.addUserActionCallback(mobileTipsModule::allowMobileNetOnUserAction);
    }

    public UserActionCallbackBinder(MobileTipsModule mobileTipsModule) {
        this.module = mobileTipsModule;
    }
}
