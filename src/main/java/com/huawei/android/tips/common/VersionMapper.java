package com.huawei.android.tips.common;

import com.huawei.android.tips.base.utils.ThreadUtils;

import d.a.a.b.f;

import io.reactivex.rxjava3.core.r;

/**
 * 将传入的调度器替换为ThreadUtils提供的调度器
 *
 */
public final class VersionMapper implements f<r, r> {
    public static final VersionMapper INSTANCE = new VersionMapper();

    private VersionMapper() {
    }

    @Override
    public r apply(r upstream) {
        // The incoming scheduler is ignored; every call returns ThreadUtils.getScheduler().
        return ThreadUtils.getScheduler();
    }
}
