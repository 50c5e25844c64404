package com.huawei.android.tips.common.data.bean;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.function.Predicate;

/**
 * Matches update time beans whose resource type equals the given one.
 */
public final class ResourceTypeMatcher implements Predicate {
    public final String resourceType;

    /**
     * Comparison ignores case. Any bean that is not an UpdateTimesBean throws ClassCastException.
     */
    @Override
    public final boolean test(Object bean) {
        return ViewUtils.isEqualIgnoreCase(resourceType, ((CheckUpdateRespBean.UpdateTimesBean) bean).resourceType);
    }

    public ResourceTypeMatcher(String resourceType) {
        this.resourceType = resourceType;
    }
}
