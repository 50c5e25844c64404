/*
 * Copies grid metrics from the HwColumnSystem passed to accept into the PlatformInfo given at
 * construction, doing the same work as the lambda in JsInitInfoManager.loadRuntimeInfo.
 */
package com.huawei.android.tips.common.jsbridge;

import ability.install.AppUtils;

import com.huawei.android.tips.common.jsbridge.bean.PlatformInfo;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import java.util.function.Consumer;

public final class ColumnInfoConsumer implements Consumer {
    public final PlatformInfo platformInfo;

    @Override
    public final void accept(Object obj) {
        PlatformInfo platformInfo = this.platformInfo;
        HwColumnSystem hwColumnSystem = (HwColumnSystem) obj;
        platformInfo.setColumnTotalCount(hwColumnSystem.getTotalColumnCount());
        // Gutter, margin and single column width are converted from pixels with AppUtils.pxToDp.
        // The fractional column width is cut to int first, so 123.8 px becomes 123 before
        // conversion.
        platformInfo.setColumnGutter(AppUtils.pxToDp(hwColumnSystem.getGutter()));
        platformInfo.setColumnMargin(AppUtils.pxToDp(hwColumnSystem.getMargin()));
        platformInfo.setSingleColumnWidth(AppUtils.pxToDp((int) hwColumnSystem.getSingleColumnWidth()));
    }

    public ColumnInfoConsumer(PlatformInfo platformInfo) {
        this.platformInfo = platformInfo;
    }
}
