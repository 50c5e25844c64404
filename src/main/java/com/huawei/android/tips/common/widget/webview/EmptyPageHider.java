/*
 * Shared consumer that hides an EmptyPageView, the counterpart of the failure, no-data and
 * no-network showers, which make the view visible.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.View;

import com.huawei.android.tips.common.widget.EmptyPageView;

import java.util.function.Consumer;

/**
 * 隐藏空白页
 */
public final class EmptyPageHider implements Consumer<EmptyPageView> {
    /**
     * 实例
     */
    public static final EmptyPageHider INSTANCE = new EmptyPageHider();

    private EmptyPageHider() {
    }

    @Override
    public void accept(EmptyPageView emptyPageView) {
        // GONE, so the hidden view also stops taking layout space.
        emptyPageView.setVisibility(View.GONE);
    }
}
