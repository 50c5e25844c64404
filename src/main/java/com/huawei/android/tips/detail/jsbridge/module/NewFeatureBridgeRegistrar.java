/*
 * Hooks a NewFeatureJsModule onto a TipsJsBridge. Document info goes to the module's
 * applyDocumentInfo, and user actions go to NewFeatureJsModule.dispatchUserAction along with the
 * module.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

public final class NewFeatureBridgeRegistrar implements Consumer {
    public final NewFeatureJsModule module;

    public NewFeatureBridgeRegistrar(NewFeatureJsModule module) {
        this.module = module;
    }

    @Override
    public final void accept(Object bridge) {
        // The local copy lets both the method reference and the lambda capture the module rather
        // than this registrar.
        final NewFeatureJsModule featureModule = module;
        ((TipsJsBridge) bridge).addDocumentInfoCallback(featureModule::applyDocumentInfo);
        ((TipsJsBridge) bridge).addUserActionCallback(userAction -> NewFeatureJsModule.dispatchUserAction(featureModule, userAction));
    }
}
