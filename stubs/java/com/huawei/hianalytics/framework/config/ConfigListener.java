// Stand-in: the HiAnalytics framework's listener of configuration changes.
package com.huawei.hianalytics.framework.config;

public interface ConfigListener {
}
