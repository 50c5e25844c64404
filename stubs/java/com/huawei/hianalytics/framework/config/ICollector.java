// Stand-in: the HiAnalytics framework's collector that merges values into an upload header.
package com.huawei.hianalytics.framework.config;

import org.json.JSONObject;

public interface ICollector extends EventSettings {
    JSONObject collect(JSONObject values, int level);
}
