/*
 * Consumer singleton that enables the HwButton it receives. Paired with DisableButtonConsumer, it
 * throws ClassCastException for any argument that is not an HwButton.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.function.Consumer;

public final class EnableButtonConsumer implements Consumer {
    public static final EnableButtonConsumer INSTANCE = new EnableButtonConsumer();

    @Override
    public final void accept(Object obj) {
        ((HwButton) obj).setEnabled(true);
    }

    private EnableButtonConsumer() {
    }
}
