/*
 * Builds a DetailModel from a resource response, copying the title, CDN URL and resource type. The
 * funNum comes from the constructor rather than the response, so callers must pass the funNum the
 * request was made for.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.common.data.bean.ResourceRespBean;
import com.huawei.android.tips.detail.model.DetailModel;

public final class ResourceDetailMapper implements io.reactivex.rxjava3.functions.Function {
    public final String funNum;

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        ResourceRespBean resourceRespBean = (ResourceRespBean) obj;
        DetailModel detailModel = new DetailModel();
        detailModel.setTitle(resourceRespBean.getTitle());
        detailModel.setFunNum(this.funNum);
        detailModel.setCdnUrl(resourceRespBean.getCdnUrl());
        detailModel.setResourceType(resourceRespBean.getResourceType());
        return detailModel;
    }

    public ResourceDetailMapper(String funNum) {
        this.funNum = funNum;
    }
}
