/*
 * Singleton function that maps a ResourceTypeModel to a Boolean that is true when its category
 * equals "iotResource" ignoring case, so "IOTRESOURCE" also gives true.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.resource.ResourceTypeModel;

import java.util.function.Function;

public final class IotResourceMapper implements Function {
    public static final IotResourceMapper INSTANCE = new IotResourceMapper();

    private IotResourceMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ViewUtils.isEqualIgnoreCase(((ResourceTypeModel) obj).getResourceCategory(), "iotResource");
    }
}
