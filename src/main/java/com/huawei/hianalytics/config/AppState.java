/*
 * Holds the runtime state of one service: its app config, an enabled flag that starts false, and
 * named timestamps kept in a concurrent map so threads can read and write them without extra
 * locking.
 */
package com.huawei.hianalytics.config;

import com.huawei.hianalytics.AppConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppState {
    private AppConfig config;
    private boolean enabled = false;
    private Map<String, Long> timestamps = new ConcurrentHashMap<String, Long>();

    public long getTimestamp(String timestampName) {
        Long value = timestamps.get(timestampName);
        // A name that was never stored reads as 0, so callers cannot tell an absent timestamp from
        // one set to 0.
        return value != null ? value.longValue() : 0;
    }

    public AppConfig getConfig() {
        return config;
    }

    public void setConfig(AppConfig config) {
        this.config = config;
    }

    public void putTimestamp(String timestampName, long value) {
        timestamps.put(timestampName, value);
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled(){
        return enabled;
    }
}
