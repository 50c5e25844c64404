/*
 * Shared error callback for queryCommentState; it logs a fixed error and drops the Throwable,
 * leaving the state LiveData untouched.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

public final class FetchStateErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final FetchStateErrorConsumer INSTANCE = new FetchStateErrorConsumer();

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Logger.error("fetchCommentState failed");
    }

    private FetchStateErrorConsumer() {
    }
}
