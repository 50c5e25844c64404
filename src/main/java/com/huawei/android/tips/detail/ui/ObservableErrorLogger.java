package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.base.log.Logger;

import d.a.a.b.d_2;

/**
 * A singleton error consumer implements {@link d_2}.
 * <p>
 * Log the error message.
 */
public final class ObservableErrorLogger implements d_2 {
    public static final ObservableErrorLogger INSTANCE = new ObservableErrorLogger();

    private ObservableErrorLogger() {
    }

    @Override
    public void accept(Object throwable) {
        // Any argument, including null, produces the same fixed log line.
        Logger.error("onPageCommitVisible Observable exception");
    }
}
