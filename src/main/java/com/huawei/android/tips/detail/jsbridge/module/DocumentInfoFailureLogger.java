package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.base.log.Logger;

import d.a.a.b.d_2;

public final class DocumentInfoFailureLogger implements d_2 {
    public static final DocumentInfoFailureLogger instance = new DocumentInfoFailureLogger();

    private DocumentInfoFailureLogger() {}

    @Override
    public final void accept(Object error) {
        // Logs only the exception's class name, not its message. A null error would throw
        // NullPointerException.
        Logger.errorFormat("fail handleDocumentInfo.{}", error.getClass().getSimpleName());
    }
}
