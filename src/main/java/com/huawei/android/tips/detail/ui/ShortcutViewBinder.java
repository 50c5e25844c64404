/*
 * Consumer that binds the captured CardModel to an AbstractShortcutView through setCard; each view
 * it is applied to gets the same card instance.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.detail.ui.widget.AbstractShortcutView;

import java.util.function.Consumer;

public final class ShortcutViewBinder implements Consumer {
    public final CardModel cardModel;

    public ShortcutViewBinder(CardModel cardModel) {
        this.cardModel = cardModel;
    }

    @Override
    public final void accept(Object obj) {
        ((AbstractShortcutView) obj).setCard(this.cardModel);
    }
}
