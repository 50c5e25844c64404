// Stand-in: the HiAnalytics framework's per-type event header settings.
package com.huawei.hianalytics.framework.config;

public interface EventSettings {
}
