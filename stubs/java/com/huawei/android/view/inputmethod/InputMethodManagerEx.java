// Stand-in: the phone maker's input-method API: the visible height of the soft keyboard.
package com.huawei.android.view.inputmethod;

import android.view.inputmethod.InputMethodManager;

public final class InputMethodManagerEx {
    private InputMethodManagerEx() {
    }

    public static int getInputMethodWindowVisibleHeight(InputMethodManager manager) {
        if (manager == null) {
            return 0;
        }
        try {
            return manager.getInputMethodWindowVisibleHeight();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
