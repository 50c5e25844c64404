// Stand-in: the HiAnalytics framework's policy configuration of a service tag.
package com.huawei.hianalytics.framework.config;

public interface PolicyConfig {
}
