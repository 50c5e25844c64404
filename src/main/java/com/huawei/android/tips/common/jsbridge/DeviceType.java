/*
 * Device categories reported to the page; camelName gives the string form, which JsInitInfoManager
 * stores as the device type in DeviceInfo.
 */
package com.huawei.android.tips.common.jsbridge;

import com.huawei.android.tips.base.utils.ViewUtils;

/**
 * Js桥接相关的设备类型
 */
public enum DeviceType {
    /**
     * 直板机
     */
    SMART_PHONE,
    /**
     * 折叠屏
     */
    FOLDABLE_PHONE,
    /**
     * 平板
     */
    TABLET,
    /**
     * 儿童平板
     */
    KIDPAD;

    /**
     * 驼峰命名
     *
     * @return 名称
     */
    public String camelName() {
        return ViewUtils.toCamelCase(this.name());
    }
}
