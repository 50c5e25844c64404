/*
 * Registers on a given TipsJsBridge a document-info callback that forwards every document info the
 * bridge delivers to ExperienceModule.dispatchDocumentInfo, together with the held module.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

public final class DocumentInfoRegistrar implements Consumer {
    public final ExperienceModule module;

    public DocumentInfoRegistrar(ExperienceModule module) {
        this.module = module;
    }

    @Override
    public final void accept(Object bridge) {
        // The local copy lets the lambda capture the module itself rather than this registrar.
        final ExperienceModule module = this.module;
        ((TipsJsBridge) bridge).addDocumentInfoCallback(
                documentInfo -> ExperienceModule.dispatchDocumentInfo(module, documentInfo));
    }
}
