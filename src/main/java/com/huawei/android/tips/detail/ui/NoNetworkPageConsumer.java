/*
 * Makes an EmptyPageView visible and puts it in the NO_NETWORK state, passing true as the second
 * argument; it is shared as one stateless instance.
 */
package com.huawei.android.tips.detail.ui;

import android.view.View;

import com.huawei.android.tips.common.widget.EmptyPageView;

import java.util.function.Consumer;

public final class NoNetworkPageConsumer implements Consumer {
    public static final NoNetworkPageConsumer INSTANCE = new NoNetworkPageConsumer();

    private NoNetworkPageConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        EmptyPageView emptyPageView = (EmptyPageView) obj;
        emptyPageView.setVisibility(View.VISIBLE);
        emptyPageView.setPageState(EmptyPageView.EmptyPageType.NO_NETWORK, true);
    }
}
