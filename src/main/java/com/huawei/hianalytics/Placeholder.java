package com.huawei.hianalytics;

/**
 * 占位
 */
public class Placeholder {}
