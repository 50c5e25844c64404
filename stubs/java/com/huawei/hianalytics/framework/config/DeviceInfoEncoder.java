// Stand-in: the HiAnalytics framework's writer of an event's device block.
package com.huawei.hianalytics.framework.config;

import org.json.JSONObject;

public interface DeviceInfoEncoder {
    JSONObject encode(JSONObject json);
}
