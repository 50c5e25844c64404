/*
 * A single shared long-click listener that reports every long press as handled, so the view's
 * default long-press action never runs.
 */
package com.huawei.android.tips.common.router.webguide;

import android.view.View;

/**
 * 消费长按事件的监听器
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {
    /**
     * 单例模式
     */
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    private ConsumeLongClickListener() {
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
