/*
 * Marks a refresh layout as having no more data, so it stops offering load-more. The list fragment
 * applies it when a later page comes back empty.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.tips.refresh.RsLayout;

import java.util.function.Consumer;

public final class RefreshLayoutStartConsumer implements Consumer {
    public static final RefreshLayoutStartConsumer INSTANCE = new RefreshLayoutStartConsumer();

    @Override
    public final void accept(Object o) {
        RsLayout layout = ((RsLayout) o);
        layout.setNoMoreData(true);
    }

    private RefreshLayoutStartConsumer() {}
}
