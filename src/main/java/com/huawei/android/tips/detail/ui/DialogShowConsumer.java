/*
 * Passes a shown/hidden flag, fixed when the consumer is built, to setDialogShow of each
 * MobileTipsModule it is given.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.jsbridge.module.MobileTipsModule;

import java.util.function.Consumer;

public final class DialogShowConsumer implements Consumer {
    public final boolean show;

    public DialogShowConsumer(boolean show) {
        this.show = show;
    }

    @Override
    public final void accept(Object obj) {
        boolean show = this.show;
        MobileTipsModule module = (MobileTipsModule) obj;
        module.setDialogShow(show);
    }
}
