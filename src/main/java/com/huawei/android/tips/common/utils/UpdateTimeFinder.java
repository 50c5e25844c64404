/*
 * Function that scans a list of update-time entries for one with the stored resource type and
 * returns its update time in an Optional, which is empty when no entry matches.
 */
package com.huawei.android.tips.common.utils;

import com.huawei.android.tips.common.data.bean.CheckUpdateRespBean;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * 更新时间的方法类
 *
 */
public final class UpdateTimeFinder implements Function<List<CheckUpdateRespBean.UpdateTimesBean>, Optional<Long>> {
    public final String resourceType;

    public UpdateTimeFinder(String resourceType) {
        this.resourceType = resourceType;
    }

    @Override
    public Optional<Long> apply(List<CheckUpdateRespBean.UpdateTimesBean> arg) {
        // If several entries share the type, findAny may return any one of them.
        return arg.stream()
                .filter(new ResourceTypePredicate(this.resourceType))
                .map(CheckUpdateRespBean.UpdateTimesBean::getUpdateTime)
                .findAny();
    }
}
