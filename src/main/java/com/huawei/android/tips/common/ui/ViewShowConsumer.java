/*
 * Stateless shared consumer that sets every view it is applied to to VISIBLE.
 */
package com.huawei.android.tips.common.ui;

import android.view.View;

import java.util.function.Consumer;

/**
 * 显示视图
 */
public final class ViewShowConsumer implements Consumer<View> {
    public static final ViewShowConsumer INSTANCE = new ViewShowConsumer();

    private ViewShowConsumer() {
    }

    @Override
    public void accept(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
