// Stand-in: the phone maker's notch API. A plain phone reports no notch.
package com.huawei.android.util;

public final class HwNotchSizeUtil {
    private HwNotchSizeUtil() {
    }

    public static boolean hasNotchInScreen() {
        return false;
    }
}
