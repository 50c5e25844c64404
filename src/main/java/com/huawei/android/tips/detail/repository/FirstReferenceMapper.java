/*
 * Function that picks the first reference bean of a list. ReferenceCache applies it only after
 * NonEmptyListPredicate, because on an empty list get(0) would throw IndexOutOfBoundsException.
 */
package com.huawei.android.tips.detail.repository;

import com.huawei.android.tips.common.data.bean.ReferenceRespBean;

import java.util.List;
import java.util.function.Function;

public final class FirstReferenceMapper implements Function<List<ReferenceRespBean.ReferenceBean>, ReferenceRespBean.ReferenceBean> {
    public static final FirstReferenceMapper INSTANCE = new FirstReferenceMapper();

    private FirstReferenceMapper() {
    }

    @Override
    public final ReferenceRespBean.ReferenceBean apply(List<ReferenceRespBean.ReferenceBean> list) {
        return list.get(0);
    }
}
