/*
 * A single shared RxJava error handler that logs only the simple class name of a document-info
 * failure, leaving out the message and stack trace.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

public final class DocumentInfoFailureLogger implements Consumer {
    public static final DocumentInfoFailureLogger INSTANCE = new DocumentInfoFailureLogger();

    private DocumentInfoFailureLogger() {}

    @Override
    public final void accept(Object error) {
        Logger.errorFormat("fail handleDocumentInfo.{}", error.getClass().getSimpleName());
    }
}
