/*
 * Predicate that passes a reference list only when AppUtils reports it non-empty; cacheReference
 * filters with it so that FirstReferenceMapper's get(0) never sees an empty list.
 */
package com.huawei.android.tips.detail.repository;

import ability.install.AppUtils;

import com.huawei.android.tips.common.data.bean.ReferenceRespBean;

import java.util.List;
import java.util.function.Predicate;

public final class NonEmptyListPredicate implements Predicate<List<ReferenceRespBean.ReferenceBean>> {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    private NonEmptyListPredicate() {
    }

    @Override
    public final boolean test(List<ReferenceRespBean.ReferenceBean> obj) {
        return !AppUtils.isCollectionEmpty(obj);
    }
}
