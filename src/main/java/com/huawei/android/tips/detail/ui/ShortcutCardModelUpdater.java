package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.detail.ui.widget.AbstractShortcutView;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link AbstractShortcutView}.
 * <p>
 * Set the card model to the shortcut view.
 */
public final class ShortcutCardModelUpdater implements Consumer<AbstractShortcutView> {
    private final CardModel model;

    public ShortcutCardModelUpdater(CardModel model) {
        this.model = model;
    }

    @Override
    public void accept(AbstractShortcutView view) {
        view.setCard(model);
    }
}
