package com.huawei.hianalytics;

/**
 * The collection policy of one service tag, as AppUtils hands it out.
 */
public interface CollectorPolicy {
}
