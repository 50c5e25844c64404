/*
 * Registers on a TipsJsBridge a user-action callback that forwards each user action to
 * UgHomeJsModule.dispatchUserAction, together with the held module.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

public final class UgHomeUserActionRegistrar implements Consumer {
    public final UgHomeJsModule module;

    public UgHomeUserActionRegistrar(UgHomeJsModule module) {
        this.module = module;
    }

    @Override
    public final void accept(Object bridge) {
        // The local copy lets the lambda hold the module rather than this registrar.
        UgHomeJsModule module = this.module;
        ((TipsJsBridge) bridge).addUserActionCallback(userAction -> UgHomeJsModule.dispatchUserAction(module, userAction));
    }
}
