package com.huawei.android.tips.common.resource;

/**
 * 资源页桥接标识
 */
public enum ResourceActivityTarget {
    /**
     * 卡片桥接到帖子列表
     */
    CARD,

    /**
     * 帖子列表桥接到帖子详情
     */
    MANUAL_HOME,

    /**
     * 详情
     */
    DETAIL
}
