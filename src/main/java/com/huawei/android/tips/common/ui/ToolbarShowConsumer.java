/*
 * Stateless shared consumer that makes each toolbar it receives visible; it only ever sets VISIBLE
 * and cannot hide a toolbar.
 */
package com.huawei.android.tips.common.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.function.Consumer;

/**
 * 显示工具栏
 */
public final class ToolbarShowConsumer implements Consumer<Toolbar> {
    public static final ToolbarShowConsumer INSTANCE = new ToolbarShowConsumer();

    private ToolbarShowConsumer() {
    }

    @Override
    public void accept(Toolbar toolbar) {
        toolbar.setVisibility(View.VISIBLE);
    }
}
