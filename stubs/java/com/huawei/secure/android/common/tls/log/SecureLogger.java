// Stand-in: the log of the phone maker's security library's TLS helpers (writes to android.util.Log).
package com.huawei.secure.android.common.tls.log;

import android.util.Log;

public final class SecureLogger {
    private SecureLogger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
