/*
 * Registers the module's handleUserAction as the user-action callback on a TipsJsBridge.
 * ShortVideoJsModule.onCreate applies it to the bridge when one is present.
 */
package com.huawei.android.tips.detail.shortvideo.js;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

public final class AddUserActionCallbackConsumer implements Consumer {
    public final ShortVideoJsModule module;

    public AddUserActionCallbackConsumer(ShortVideoJsModule shortVideoJsModule) {
        this.module = shortVideoJsModule;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((TipsJsBridge) obj).addUserActionCallback(this.module::handleUserAction);
    }
}
