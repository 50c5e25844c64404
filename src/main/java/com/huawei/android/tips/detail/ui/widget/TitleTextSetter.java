package com.huawei.android.tips.detail.ui.widget;

import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Consumer that writes the stored string into the TextView it receives; non-TextView arguments
 * throw ClassCastException.
 */
public final class TitleTextSetter implements Consumer {
    public final String text;

    @Override
    public final void accept(Object obj) {
        ((TextView) obj).setText(this.text);
    }

    public TitleTextSetter(String text) {
        this.text = text;
    }
}
