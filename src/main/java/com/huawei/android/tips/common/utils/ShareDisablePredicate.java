/*
 * Shared stateless predicate that matches update-time entries whose resource type is exactly
 * "shareDisable", in the same way ResourceTypePredicate matches a chosen type.
 */
package com.huawei.android.tips.common.utils;

import com.huawei.android.tips.common.data.bean.CheckUpdateRespBean;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * 匹配分享禁用资源类型的更新时间项
 *
 */
public final class ShareDisablePredicate implements Predicate<CheckUpdateRespBean.UpdateTimesBean> {
    public static final ShareDisablePredicate INSTANCE = new ShareDisablePredicate();

    private ShareDisablePredicate() {
    }

    @Override
    public boolean test(CheckUpdateRespBean.UpdateTimesBean arg) {
        return Objects.equals("shareDisable", arg.getResourceType());
    }
}
