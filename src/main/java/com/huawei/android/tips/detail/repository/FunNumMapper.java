/*
 * RxJava function that turns a batched resource response into the function numbers of its
 * resources, keeping the order in which the resources are listed.
 */
package com.huawei.android.tips.detail.repository;

import ability.install.AppUtils;

import com.huawei.android.tips.common.data.bean.ResourceRespBatchBean;
import com.huawei.android.tips.common.data.bean.ResourceRespBean;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.stream.Collectors;

public final class FunNumMapper implements Function<ResourceRespBatchBean, List<String>> {
    public static final FunNumMapper INSTANCE = new FunNumMapper();

    private FunNumMapper() {
    }

    @Override
    public final List<String> apply(ResourceRespBatchBean resourceRespBatchBean) {
        List<ResourceRespBean> resourceList = resourceRespBatchBean.getResourceList();
        // When AppUtils.isCollectionEmpty reports the resource list empty, a new empty list is
        // returned instead of null; otherwise each resource contributes its funNum, e.g. two
        // resources give a two-element list.
        return AppUtils.isCollectionEmpty(resourceList) ? AppUtils.newArrayList()
            : (List<String>) resourceList.stream().map(ResourceRespBean::getFunNum)
                .collect(Collectors.toList());
    }
}
