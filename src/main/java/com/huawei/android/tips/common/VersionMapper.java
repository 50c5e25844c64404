/*
 * ActivityManagerHelper.init installs this as RxJava's io scheduler hook; apply discards the
 * default scheduler and returns ThreadUtils.getScheduler(), so Schedulers.io() work runs there.
 */
package com.huawei.android.tips.common;

import com.huawei.android.tips.base.utils.ThreadUtils;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;

/**
 * 将传入的调度器替换为ThreadUtils提供的调度器
 *
 */
public final class VersionMapper implements Function<Scheduler, Scheduler> {
    public static final VersionMapper INSTANCE = new VersionMapper();

    private VersionMapper() {
    }

    @Override
    public Scheduler apply(Scheduler upstream) {
        return ThreadUtils.getScheduler();
    }
}
