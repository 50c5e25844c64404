/*
 * Consumer singleton that disables the HwButton it receives. It is the counterpart of
 * EnableButtonConsumer, and non-button arguments throw ClassCastException.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.function.Consumer;

public final class DisableButtonConsumer implements Consumer {
    public static final DisableButtonConsumer INSTANCE = new DisableButtonConsumer();

    @Override
    public final void accept(Object obj) {
        ((HwButton) obj).setEnabled(false);
    }

    private DisableButtonConsumer() {
    }
}
