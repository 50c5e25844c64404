package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A singleton error consumer implements {@link Consumer}.
 * <p>
 * Log the error message.
 */
public final class ObservableErrorLogger implements Consumer {
    public static final ObservableErrorLogger INSTANCE = new ObservableErrorLogger();

    private ObservableErrorLogger() {
    }

    @Override
    public void accept(Object throwable) {
        // Any argument, including null, produces the same fixed log line.
        Logger.error("onPageCommitVisible Observable exception");
    }
}
