package com.huawei.hianalytics;

/**
 * The lock class of the SDK's lazily created singletons.
 */
public final class SingletonLock {
    private SingletonLock() {
    }
}
