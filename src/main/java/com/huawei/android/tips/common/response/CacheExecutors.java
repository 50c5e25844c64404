/*
 * Supplies the thread pool that video downloads subscribe on, wrapped as an RxJava scheduler, and
 * lets that pool be shut down and replaced under one lock.
 */
package com.huawei.android.tips.common.response;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CacheExecutors {
    private static final Object poolLock = new Object();

    private static ExecutorService executor = createExecutor();

    private static ThreadPoolExecutor createExecutor() {
        // No core threads and at most five, with idle threads ending after 30 seconds. The
        // SynchronousQueue holds nothing, so a sixth concurrent task is rejected.
        return new ThreadPoolExecutor(0, 5, 30000L, TimeUnit.MILLISECONDS, new SynchronousQueue<>());
    }

    static Scheduler createScheduler() {
        ExecutorService executor;
        synchronized (poolLock) {
            if (CacheExecutors.executor == null) {
                CacheExecutors.executor = createExecutor();
            }
            executor = CacheExecutors.executor;
        }

        return new ExecutorScheduler(executor, false, false);
    }

    public static void shutdownExecutor() {
        synchronized (poolLock) {
            ExecutorService lastExecutor = executor;
            if (lastExecutor != null) {
                lastExecutor.shutdownNow();
            }
            // shutdownNow interrupts running downloads. A fresh pool is created right away, so
            // createScheduler keeps working afterwards.
            executor = createExecutor();
        }
    }
}
