/*
 * Shared, stateless consumer that sets a fixed refresh height of 100 on whichever RsLayout it
 * receives.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.tips.refresh.RsLayout;

import java.util.function.Consumer;

/**
 * RefreshHeightConsumer
 */
public final class RefreshHeightConsumer implements Consumer<RsLayout> {
    public static final RefreshHeightConsumer INSTANCE = new RefreshHeightConsumer();

    private RefreshHeightConsumer() {}

    @Override
    public void accept(RsLayout layout) {
        layout.setRefreshHeight(100);
    }
}
