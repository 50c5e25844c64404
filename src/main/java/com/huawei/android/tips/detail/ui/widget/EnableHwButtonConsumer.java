/*
 * Singleton consumer that enables the HwButton it receives, the counterpart of the two disabling
 * consumers. It holds no state, so the one INSTANCE serves every caller.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.function.Consumer;

/**
 * EnableHwButtonConsumer
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class EnableHwButtonConsumer implements Consumer<HwButton> {
    /**
     * instance
     */
    public static final EnableHwButtonConsumer INSTANCE = new EnableHwButtonConsumer();

    private EnableHwButtonConsumer() {
    }

    @Override
    public void accept(HwButton postButton) {
        // setEnabled(true) on each call; repeating it has no further effect.
        postButton.setEnabled(true);
    }
}
