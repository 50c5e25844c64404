/*
 * Consumer that hands one fixed DocumentInfo to each DocumentInfoCallback it is applied to.
 * TipsJsBridge.onDocumentInfoReceive uses it with forEach to send a document update to every
 * registered listener.
 */
package com.huawei.android.tips.common.jsbridge;

import com.huawei.android.tips.common.jsbridge.bean.DocumentInfo;
import com.huawei.android.tips.common.jsbridge.callback.DocumentInfoCallback;

import java.util.function.Consumer;

public final class DocumentInfoDispatcher implements Consumer {
    public final DocumentInfo info;

    @Override
    public final void accept(Object obj) {
        DocumentInfo info = this.info;
        ((DocumentInfoCallback) obj).onDocumentInfoReceive(info);
    }

    public DocumentInfoDispatcher(DocumentInfo info) {
        this.info = info;
    }
}
