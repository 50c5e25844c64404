/*
 * Predicate that matches update-time entries whose resource type equals the stored type; because
 * of Objects.equals, a null stored type matches only entries whose type is also null.
 * UpdateTimeFinder uses it to pick entries.
 */
package com.huawei.android.tips.common.utils;

import com.huawei.android.tips.common.data.bean.CheckUpdateRespBean;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * 按资源类型匹配更新时间项
 *
 */
public final class ResourceTypePredicate implements Predicate<CheckUpdateRespBean.UpdateTimesBean> {
    public final String resourceType;

    public ResourceTypePredicate(String resourceType) {
        this.resourceType = resourceType;
    }

    @Override
    public boolean test(CheckUpdateRespBean.UpdateTimesBean arg) {
        return Objects.equals(this.resourceType, arg.getResourceType());
    }
}
