package com.huawei.android.tips.base.utils;

/**
 * Stream helpers; the copy itself is AppUtils.copyStream.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /**
     * Single-method interface, so it can be supplied as a lambda.
     */
    public interface OnInterruptedCallback {
        void onInterrupted();
    }
}
