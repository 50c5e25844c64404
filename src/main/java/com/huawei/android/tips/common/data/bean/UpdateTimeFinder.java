package com.huawei.android.tips.common.data.bean;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * Looks up the update time of the given resource type in a list of update time beans.
 */
public final class UpdateTimeFinder implements Function<List<CheckUpdateRespBean.UpdateTimesBean>, Optional<Long>> {
    public final String resourceType;

    /**
     * The input must be a List of UpdateTimesBean. Any other element type throws
     * ClassCastException, and a null list throws NullPointerException. The result is an Optional
     * that is empty when nothing matches, and with several matches any one of them may be
     * returned.
     */
    @Override
    public final Optional<Long> apply(List<CheckUpdateRespBean.UpdateTimesBean> list) {
        String str = resourceType;
        return list.stream().filter(new ResourceTypeMatcher(str))
                .map(CheckUpdateRespBean.UpdateTimesBean::getUpdateTime).findAny();
    }

    public UpdateTimeFinder(String str) {
        resourceType = str;
    }
}
