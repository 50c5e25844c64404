/*
 * Sets a card captured at construction on each AbstractShortcutView it receives, so the same card
 * can be applied to any shortcut view passed in.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.detail.ui.widget.AbstractShortcutView;

import java.util.function.Consumer;

public final class ShortcutCardConsumer implements Consumer {
    public final CardModel cardModel;

    public ShortcutCardConsumer(CardModel cardModel) {
        this.cardModel = cardModel;
    }

    @Override
    public final void accept(Object obj) {
        CardModel cardModel = this.cardModel;
        AbstractShortcutView view = (AbstractShortcutView) obj;
        view.setCard(cardModel);
    }
}
