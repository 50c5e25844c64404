/*
 * Copies the six fields of a ResTypeBean into a new ResourceTypeModel. ResourceTypeManager uses it
 * with Optional.map on both cache and asset results.
 */
package com.huawei.android.tips.common.resource;

import com.huawei.android.tips.common.data.bean.ResourceTypeRespBean;

import java.util.function.Function;

/**
 * 将ResourceTypeRespBean.ResTypeBean 映射到 ResourceTypeModel
 *
 */
public class ResourceTypeModelMapper implements Function<ResourceTypeRespBean.ResTypeBean, ResourceTypeModel> {
    @Override
    public ResourceTypeModel apply(ResourceTypeRespBean.ResTypeBean resTypeBean) {
        ResourceTypeModel model = new ResourceTypeModel();
        // A null bean still yields a new model, with every field left null.
        if (resTypeBean != null) {
            model.setMaxNum(resTypeBean.getMaxNum());
            model.setMinNum(resTypeBean.getMinNum());
            model.setResourceCategory(resTypeBean.getResourceCategory());
            model.setResourceName(resTypeBean.getResourceName());
            model.setTargetActivity(resTypeBean.getTargetActivity());
            model.setResourceCode(resTypeBean.getResourceCode());
        }
        return model;
    }
}
