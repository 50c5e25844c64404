/*
 * Fire-and-forget helpers that wrap a Runnable in an RxJava Completable and subscribe it on the io
 * scheduler or the Android main thread, or run it after a timer, plus one shared thread pool
 * exposed directly and as a scheduler. Each helper subscribes at once and drops the Disposable, so
 * a queued task cannot be cancelled, and onErrorComplete turns any error the chain signals into
 * plain completion. In runDelayed the task runs on a computation thread, where the timer signals
 * completion, whatever subscribeOn names.
 */
package com.huawei.android.tips.base.utils;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate;
import io.reactivex.rxjava3.internal.operators.completable.CompletableTimer;
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池工具
 *
 */
public final class ThreadUtils {
    /**
     * Shared by getThreadPool and getScheduler: 10 core threads, at most 50, and extra threads
     * that sit idle end after 30 seconds.
     */
    private static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
        10,
        50,
        30000L,
        TimeUnit.MILLISECONDS,
        new LinkedBlockingQueue<>());

    /**
     * 异步执行
     *
     * @param doBeforeUi 异步执行处理
     */
    public static void runAsync(Runnable doBeforeUi) {
        // 生成一个执行任务的Completable
        new CompletableCreate(new RunnableCompletable(doBeforeUi))
            // 指定执行线程
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            // 消耗事件，后续没有可监听完成或失败的操作
            .subscribe();
    }

    /**
     * 指定时间延迟后指定线程执行
     *
     * @param toDo 指定线程执行操作
     * @param delayMills 延迟时间
     */
    public static void runDelayed(Runnable toDo, long delayMills) {
        // 负数视为不合法
        if (delayMills < 0L) {
            // The task is dropped, not run at once, and the caller gets no signal beyond this log.
            Logger.warn("invalid param");
            return;
        }
        // 生成一个延迟任务
        new CompletableTimer(delayMills, TimeUnit.MILLISECONDS, Schedulers.computation())
            // 指定执行线程
            .subscribeOn(Schedulers.io())
            .doOnComplete(() -> toDo.run())
            .onErrorComplete()
            // 消耗事件，后续没有可监听完成或失败的操作
            .subscribe();
    }

    /**
     * 在主线程（UI）执行
     *
     * @param doBeforeUi 主线程（UI）操作
     */
    public static void runOnMainThread(Runnable doBeforeUi) {
        // 生成一个执行任务的Completable
        new CompletableCreate(new RunnableCompletableAlt(doBeforeUi))
            // 指定执行线程
            .subscribeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            // 消耗事件，后续没有可监听完成或失败的操作
            .subscribe();
    }

    public static ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    /**
     * 生成普通线程池的调度器
     *
     * @return 调度器
     */
    public static Scheduler getScheduler() {
        // Each call builds a new scheduler over the same pool, so all such schedulers compete for
        // its threads.
        return new ExecutorScheduler(getThreadPool(), false, false);
    }
}
