/*
 * Merges caller-supplied values into a fixed header JSON object, sets an empty "hmac" entry and
 * returns that same object. The headers object is mutated in place, so entries accumulate across
 * collect calls.
 */
package com.huawei.hianalytics;

import com.huawei.hianalytics.framework.config.ICollector;
import com.huawei.hianalytics.log.LogTag;
import com.huawei.hianalytics.util.log.HiLog;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderCollector implements ICollector {

    public static final String LOG_TAG = LogTag.get(HeaderCollector.class);

    public JSONObject headers;

    public HeaderCollector(JSONObject headers) {
        this.headers = headers;
    }

    @Override
    public JSONObject collect(JSONObject values, int level) {
        // With no headers the collector ignores values and returns null.
        if (headers != null) {
            try {
                if (values != null) {
                    Iterator<String> keys = values.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // getString turns each value into text, so numbers or booleans arrive as
                        // strings. A key already in headers is overwritten.
                        String value = values.getString(key);
                        headers.put(key, value);
                    }
                }
                headers.put("hmac", "");
            } catch (JSONException e) {
                HiLog.e(LOG_TAG, "HiAnalyticsHeaderCollector doCollector JSONException");
            }
            return headers;
        }
        return null;
    }
}
