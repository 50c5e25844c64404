package com.huawei.android.tips.bus;

/**
 * 线程模式：自带的 {@link Schedulers#single()},{@link Schedulers#computation()},{@link Schedulers#io()},
 * {@link Schedulers#trampoline()}, {@link Schedulers#newThread()}
 */
public enum ThreadMode {

    /**
     * MAIN is also what TipsBus falls back to for any unlisted mode.
     */
    SINGLE, COMPUTATION, IO, TRAMPOLINE, NEW_THREAD, MAIN
}
