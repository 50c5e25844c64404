/*
 * Consumer that writes one fixed string into any TextView it receives, for use with
 * Optional.ifPresent on a view that may be absent.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.widget.TextView;

import java.util.function.Consumer;

/**
 * TextSetter
 *
 */
public final class TextSetter implements Consumer<TextView> {
    public final String text;

    public TextSetter(String input) {
        text = input;
    }

    @Override
    public void accept(TextView view) {
        // The same text is set on every call.
        view.setText(text);
    }
}
