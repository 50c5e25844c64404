package com.huawei.android.tips.common.data.bean;

import java.util.List;
import java.util.function.Function;

/**
 * Looks up the update time of the given resource type in a list of update time beans.
 */
public final class UpdateTimeFinder implements Function {
    public final String resourceType;

    /**
     * The input must be a List of UpdateTimesBean. Any other element type throws
     * ClassCastException, and a null list throws NullPointerException. The result is an Optional
     * that is empty when nothing matches, and with several matches any one of them may be
     * returned.
     */
    @Override
    public final Object apply(Object list) {
        String str = resourceType;
        return ((List) list).stream().filter(new ResourceTypeMatcher(str))
                .map(CheckUpdateRespBean.UpdateTimesBean::getUpdateTime).findAny();
    }

    public UpdateTimeFinder(String str) {
        resourceType = str;
    }
}
