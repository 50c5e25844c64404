// Stand-in: the HiAnalytics framework's source of global settings (the app's ConfigProvider).
package com.huawei.hianalytics.framework.config;

public interface ConfigSource {
}
