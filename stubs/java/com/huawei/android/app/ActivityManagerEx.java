// Stand-in: the phone maker's activity-manager API. A plain phone has no free-form windows.
package com.huawei.android.app;

public final class ActivityManagerEx {
    private ActivityManagerEx() {
    }

    public static boolean isFreeFormVisible() {
        return false;
    }
}
