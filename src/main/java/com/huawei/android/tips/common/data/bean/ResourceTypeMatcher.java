package com.huawei.android.tips.common.data.bean;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.function.Predicate;

/**
 * Matches update time beans whose resource type equals the given one.
 */
public final class ResourceTypeMatcher implements Predicate<CheckUpdateRespBean.UpdateTimesBean> {
    public final String resourceType;

    /**
     * Comparison ignores case.
     */
    @Override
    public final boolean test(CheckUpdateRespBean.UpdateTimesBean bean) {
        return ViewUtils.isEqualIgnoreCase(resourceType, bean.resourceType);
    }

    public ResourceTypeMatcher(String resourceType) {
        this.resourceType = resourceType;
    }
}
