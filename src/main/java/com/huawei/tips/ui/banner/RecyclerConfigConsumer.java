/*
 * Stateless consumer, shared through INSTANCE, that lets a RecyclerView's children draw past its
 * padding and bounds and turns off nested scrolling.
 */
package com.huawei.tips.ui.banner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

/**
 * RecyclerConfigConsumer函数密封类
 *
 */
public final class RecyclerConfigConsumer implements Consumer {
    public static final RecyclerConfigConsumer INSTANCE = new RecyclerConfigConsumer();

    private RecyclerConfigConsumer() {
    }

    /**
     * Value 2 matches View.IMPORTANT_FOR_ACCESSIBILITY_NO, so the RecyclerView itself is not
     * reported to accessibility services.
     */
    @Override
    public final void accept(Object param) {
        ((RecyclerView) param).setClipToPadding(false);
        ((RecyclerView) param).setClipChildren(false);
        ((RecyclerView) param).setNestedScrollingEnabled(false);
        ((RecyclerView) param).setImportantForAccessibility(2);
    }
}
