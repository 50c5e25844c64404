/*
 * Behaves exactly like DisableHwButtonConsumer, setting the received HwButton's enabled flag to
 * false. It is a separate singleton instance holding no state.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.function.Consumer;

/**
 * DisableHwButtonConsumerTwo
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class DisableHwButtonConsumerTwo implements Consumer<HwButton> {
    /**
     * instance
     */
    public static final DisableHwButtonConsumerTwo INSTANCE = new DisableHwButtonConsumerTwo();

    private DisableHwButtonConsumerTwo() {
    }

    @Override
    public void accept(HwButton postButton) {
        // Calls setEnabled(false) on each call; EnableHwButtonConsumer reverses it.
        postButton.setEnabled(false);
    }
}
