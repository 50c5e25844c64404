package com.huawei.android.tips.search.model;

/**
 * A hot topic as the search statistics report it.
 */
public interface HotTopic {
    String getTopicId();

    String getTopicName();
}
