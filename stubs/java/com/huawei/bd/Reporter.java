// Stand-in: the phone maker's older big-data event reporter. Events are written to android.util.Log.
package com.huawei.bd;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class Reporter {
    private Reporter() {
    }

    public static boolean j(Context context, int eventId, JSONObject content) {
        Log.i("BdReporter", eventId + " " + content);
        return true;
    }
}
