package com.huawei.android.tips.common.ui;

import android.view.KeyEvent;

import java.util.function.Consumer;

/**
 * Back key event
 *
 */
public final class BackKeyDispatcher implements Consumer<BaseActivity> {

    /**
     * Constant for back key dispatcher
     */
    public static final BackKeyDispatcher INSTANCE = new BackKeyDispatcher();

    /**
     * Dispatch KEYCODE_BACK event
     *
     * @param target BaseActivity subclass instance
     */
    @Override
    public void accept(BaseActivity target) {
        // A full press is DOWN then UP; Android's back handling acts on the UP, so sending only
        // DOWN would not go back.
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private BackKeyDispatcher() {
    }
}
