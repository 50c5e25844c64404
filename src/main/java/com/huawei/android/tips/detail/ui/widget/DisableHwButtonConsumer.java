/*
 * Stateless singleton consumer that disables the HwButton it receives, suited to
 * Optional.ifPresent on a button that may be absent. EnableHwButtonConsumer is its counterpart.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.function.Consumer;

/**
 * DisableHwButtonConsumer
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class DisableHwButtonConsumer implements Consumer<HwButton> {
    /**
     * instance
     */
    public static final DisableHwButtonConsumer INSTANCE = new DisableHwButtonConsumer();

    private DisableHwButtonConsumer() {
    }

    @Override
    public void accept(HwButton postButton) {
        // Idempotent: a button that is already disabled stays disabled.
        postButton.setEnabled(false);
    }
}
