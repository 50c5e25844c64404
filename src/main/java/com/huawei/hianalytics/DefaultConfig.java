package com.huawei.hianalytics;

import com.huawei.hianalytics.framework.config.ConfigListener;

/**
 * 空实现类
 */
public class DefaultConfig implements ConfigListener {}
