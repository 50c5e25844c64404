/*
 * Shows or hides the soft keyboard through the InputMethodManager it is given. When the flag is
 * set it toggles the keyboard with no flags; otherwise it hides the keyboard using the window
 * token of the stored view.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.function.Consumer;

public final class SoftInputConsumer implements Consumer<InputMethodManager> {
    public final boolean showSoftInput;

    public final View view;

    public SoftInputConsumer(boolean showSoftInputParam, View viewParam) {
        showSoftInput = showSoftInputParam;
        view = viewParam;
    }

    @Override
    public final void accept(InputMethodManager inputMethodManager) {
        if (showSoftInput) {
            inputMethodManager.toggleSoftInput(0, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
