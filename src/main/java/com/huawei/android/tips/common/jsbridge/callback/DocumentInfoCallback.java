package com.huawei.android.tips.common.jsbridge.callback;

import com.huawei.android.tips.common.jsbridge.bean.DocumentInfo;

/**
 * The interface Document info callback is call when receive document info from js
 *
 */
public interface DocumentInfoCallback {
    /**
     * The callback is triggered when document info is received
     *
     * @param documentInfo document info when receive
     */
    void onDocumentInfoReceive(DocumentInfo documentInfo);
}
