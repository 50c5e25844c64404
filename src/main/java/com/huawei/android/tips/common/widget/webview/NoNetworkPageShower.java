/*
 * Shared consumer that shows an EmptyPageView in its no-network state.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.View;

import com.huawei.android.tips.common.widget.EmptyPageView;

import java.util.function.Consumer;

/**
 * 网络不可用显示
 */
public final class NoNetworkPageShower implements Consumer<EmptyPageView> {
    /**
     * 实例
     */
    public static final NoNetworkPageShower INSTANCE = new NoNetworkPageShower();

    private NoNetworkPageShower() {
    }

    @Override
    public void accept(EmptyPageView emptyPageView) {
        emptyPageView.setVisibility(View.VISIBLE);
        // Unlike the failure and no-data showers, this passes true as the second argument of
        // setPageState.
        emptyPageView.setPageState(EmptyPageView.EmptyPageType.NO_NETWORK, true);
    }
}
