/*
 * Applied to a DocumentInfoCallback, looks up the module's web view at that moment and, if there
 * is one, passes the callback and the captured document info on to a DocumentInfoPostConsumer;
 * with no web view the callback never runs.
 */
package com.huawei.android.tips.common.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.bean.DocumentInfo;
import com.huawei.android.tips.common.jsbridge.callback.DocumentInfoCallback;

/**
 * 将文档信息分发给模块的WebView
 */
public final class DocumentInfoDispatchConsumer implements java.util.function.Consumer {
    public final CommonJsModule module;
    public final DocumentInfo documentInfo;

    public DocumentInfoDispatchConsumer(CommonJsModule module, DocumentInfo documentInfo) {
        this.module = module;
        this.documentInfo = documentInfo;
    }

    @Override
    public void accept(Object value) {
        module.getTipsWebViewOpt().ifPresent(new DocumentInfoPostConsumer((DocumentInfoCallback)value, this.documentInfo));
    }
}
