// Stand-in: the log of the phone maker's security library's encryption helpers (writes to android.util.Log).
package com.huawei.secure.android.common.encrypt.log;

import android.util.Log;

public final class EncryptLog {
    private EncryptLog() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
