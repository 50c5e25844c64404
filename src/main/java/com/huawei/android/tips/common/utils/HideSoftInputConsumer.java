/*
 * Consumer that takes an InputMethodManager and hides the soft keyboard tied to the stored
 * EditText's window, then clears the field's focus so the field does not stay active.
 */
package com.huawei.android.tips.common.utils;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.function.Consumer;

/**
 * 隐藏软键盘方法类
 *
 */
public final class HideSoftInputConsumer implements Consumer {
    public final EditText editText;

    public HideSoftInputConsumer(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void accept(Object arg) {
        EditText editText = this.editText;
        ((InputMethodManager) arg).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }
}
