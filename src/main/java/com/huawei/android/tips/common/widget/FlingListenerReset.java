/*
 * Stateless shared singleton that detaches any fling listener from the RecyclerView it receives by
 * setting it to null; a non-RecyclerView argument fails the cast.
 */
package com.huawei.android.tips.common.widget;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

public final class FlingListenerReset implements Consumer {
    public static final FlingListenerReset INSTANCE = new FlingListenerReset();

    private FlingListenerReset() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((RecyclerView) obj).setOnFlingListener(null);
    }
}
