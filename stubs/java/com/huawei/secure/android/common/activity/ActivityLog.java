// Stand-in: the activity log of the phone maker's security library (writes to android.util.Log).
package com.huawei.secure.android.common.activity;

import android.util.Log;

public final class ActivityLog {
    private ActivityLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
