// Stand-in: the phone maker's system event log (HiView). Events are written to android.util.Log.
package com.huawei.android.app;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class HiViewEx {
    private HiViewEx() {
    }

    public static HiEvent byJson(int eventId, JSONObject content) {
        return new HiEvent(eventId, content);
    }

    public static void report(HiEvent event) {
        Log.i("HiView", event.eventId + " " + event.content + " " + event.packageName);
    }

    public static final class HiEvent {
        private final int eventId;
        private final JSONObject content;
        private String packageName = "";

        HiEvent(int eventId, JSONObject content) {
            this.eventId = eventId;
            this.content = content;
        }

        public HiEvent putAppInfo(Context context) {
            packageName = context.getPackageName();
            return this;
        }
    }
}
