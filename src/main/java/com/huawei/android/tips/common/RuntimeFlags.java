/*
 * Process-wide switch, initially true when AppVersionInfo reports an overseas region or a smart
 * product at class load; volatile so a setEnabled call is seen by all threads.
 */
package com.huawei.android.tips.common;

import com.huawei.android.tips.common.utils.AppVersionInfo;

public class RuntimeFlags {
    private static volatile boolean enabled =
            AppVersionInfo.isOverseasRegion() || AppVersionInfo.isSmartProduct();

    public static boolean getEnabled() {
        return RuntimeFlags.enabled;
    }

    public static void setEnabled(boolean enabled) {
        RuntimeFlags.enabled = enabled;
    }
}
