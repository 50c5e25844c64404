/*
 * Fetches the resource response for one funNum through ApiService. Bad input and client setup
 * failures are turned into error observables instead of exceptions thrown to the caller.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.data.bean.ResourceReqBean;
import com.huawei.android.tips.common.data.bean.ResourceRespBean;
import com.huawei.android.tips.common.data.net.api.ApiService;
import com.huawei.android.tips.common.net.client.ApiClient;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableError;

import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * 获取资源文件地址的数据仓库
 *
 */
public class ResourceRepository {
    /**
     * 通过funNum获取资源文件
     *
     * @param funNum funNum
     * @return 订阅资源文件对象
     */
    public Observable<ResourceRespBean> getResource(String funNum) {
        // A null or blank funNum fails fast with an error observable, and no request bean or
        // service is created.
        if (ViewUtils.isBlankOrNullString(funNum)) {
            IllegalArgumentException exception = new IllegalArgumentException("getResourceByFunNum receive null param");
            return new ObservableError<>(Functions.justSupplier(exception));
        }
        ResourceReqBean resourceReqBean = new ResourceReqBean();
        resourceReqBean.setFunNum(funNum);
        // An IllegalArgumentException thrown while getting the service or building the call is
        // logged and returned as an error observable with a fixed message, so the original
        // exception is not passed on.
        try {
            return ApiClient.getInstance().getService(ApiService.class).getResourceByFunNum(resourceReqBean);
        } catch (IllegalArgumentException exception) {
            Logger.error("get resource by funNum error");
            return new ObservableError<>(Functions.justSupplier(new IllegalArgumentException("get resource by funNum error")));
        }
    }
}
