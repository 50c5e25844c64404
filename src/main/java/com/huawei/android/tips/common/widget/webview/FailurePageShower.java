/*
 * Shared consumer that shows an EmptyPageView in its failure state.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.View;

import com.huawei.android.tips.common.widget.EmptyPageView;

import java.util.function.Consumer;

/**
 * 网页显示加载失败
 */
public final class FailurePageShower implements Consumer<EmptyPageView> {
    /**
     * 实例
     */
    public static final FailurePageShower INSTANCE = new FailurePageShower();

    private FailurePageShower() {
    }

    @Override
    public void accept(EmptyPageView emptyPageView) {
        // Makes the view visible, which EmptyPageHider undoes, then picks the FAILURE layout with
        // false as the second argument, as NoDataPageShower also passes.
        emptyPageView.setVisibility(View.VISIBLE);
        emptyPageView.setPageState(EmptyPageView.EmptyPageType.FAILURE, false);
    }
}
