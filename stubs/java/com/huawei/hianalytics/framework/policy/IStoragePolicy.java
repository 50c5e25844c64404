// Stand-in: the HiAnalytics framework's storage policy, asked before an event is cached.
package com.huawei.hianalytics.framework.policy;

public interface IStoragePolicy {
    enum PolicyType {
        STORAGELENGTH,
        STORAGESIZE
    }

    boolean checkPolicy(PolicyType type, String eventType);
}
