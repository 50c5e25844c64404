/*
 * Shared consumer that shows an EmptyPageView in its no-data state.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.View;

import com.huawei.android.tips.common.widget.EmptyPageView;

import java.util.function.Consumer;

/**
 * 网页显示无数据
 */
public final class NoDataPageShower implements Consumer<EmptyPageView> {
    /**
     * 实例
     */
    public static final NoDataPageShower INSTANCE = new NoDataPageShower();

    private NoDataPageShower() {
    }

    @Override
    public void accept(EmptyPageView emptyPageView) {
        // Made visible first, then set to NO_DATA with false as the second argument, as
        // FailurePageShower does; EmptyPageHider reverses the visibility.
        emptyPageView.setVisibility(View.VISIBLE);
        emptyPageView.setPageState(EmptyPageView.EmptyPageType.NO_DATA, false);
    }
}
