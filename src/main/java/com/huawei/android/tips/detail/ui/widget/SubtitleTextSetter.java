/*
 * Consumer that puts the stored string into the TextView it receives; any other argument type
 * throws ClassCastException.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.widget.TextView;

import java.util.function.Consumer;

public final class SubtitleTextSetter implements Consumer {
    public final String text;

    @Override
    public final void accept(Object obj) {
        ((TextView) obj).setText(this.text);
    }

    public SubtitleTextSetter(String text) {
        this.text = text;
    }
}
