/*
 * Shared stateless function that looks up the InputMethodManager system service from a Context, so
 * a Context can be mapped to that manager in an Optional chain.
 */
package com.huawei.android.tips.common.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.function.Function;

/**
 * 返回InputMethodManager的方法
 *
 */
public final class InputMethodManagerFunction implements Function {
    public static final InputMethodManagerFunction INSTANCE = new InputMethodManagerFunction();

    private InputMethodManagerFunction() {
    }

    @Override
    public Object apply(Object arg) {
        return ((Context) arg).getSystemService(InputMethodManager.class);
    }
}
