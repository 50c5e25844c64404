package com.huawei.android.tips.base.utils;

/**
 * Single-method interface, so it can be supplied as a lambda.
 */
public interface IoUtils$OnInterruptedCallback {
    void onInterrupted();
}
