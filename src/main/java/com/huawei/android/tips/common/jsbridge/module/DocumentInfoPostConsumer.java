/*
 * Applied to a TipsWebView, posts the document-info callback onto the view's message queue, so
 * onDocumentInfoReceive runs later on the UI thread instead of inside the JS call that parsed the
 * info; the callback and info are fixed at construction.
 */
package com.huawei.android.tips.common.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.bean.DocumentInfo;
import com.huawei.android.tips.common.jsbridge.callback.DocumentInfoCallback;
import com.huawei.android.tips.common.widget.webview.TipsWebView;

/**
 * 在WebView线程上将文档信息传给回调
 */
public final class DocumentInfoPostConsumer implements java.util.function.Consumer {
    public final DocumentInfoCallback callback;
    public final DocumentInfo documentInfo;

    public DocumentInfoPostConsumer(DocumentInfoCallback callback, DocumentInfo documentInfo) {
        this.callback = callback;
        this.documentInfo = documentInfo;
    }

    @Override
    public void accept(Object value) {
        DocumentInfoCallback callback1 = this.callback;
        DocumentInfo documentInfo1 = this.documentInfo;
        ((TipsWebView) value).post(() -> callback1.onDocumentInfoReceive(documentInfo1));
    }
}
