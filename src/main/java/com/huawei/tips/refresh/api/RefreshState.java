package com.huawei.tips.refresh.api;

/**
 * States of {@link com.huawei.tips.refresh.RsLayout} while the header or the footer is pulled.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    Loading
}
