/*
 * Consumer that makes an EditText focusable or not, for both touch and key focus, as set at
 * construction.
 */
package com.huawei.android.tips.common.utils;

import android.widget.EditText;

import java.util.function.Consumer;

/**
 * 焦点设置方法类
 *
 */
public final class FocusableConsumer implements Consumer {
    public final boolean focusable;

    public FocusableConsumer(boolean focusable) {
        this.focusable = focusable;
    }

    @Override
    public void accept(Object arg) {
        boolean isFocusable = this.focusable;
        EditText editText = (EditText)arg;
        editText.setFocusableInTouchMode(isFocusable);
        editText.setFocusable(isFocusable);
        // Turning focusability off also clears the current focus, and turning it on requests
        // focus, so the new state takes effect at once.
        if (!isFocusable) {
            editText.clearFocus();
        } else {
            editText.requestFocus();
        }
    }
}
