package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.detail.ui.widget.AbstractShortcutView;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link AbstractShortcutView}.
 * <p>
 * Bind the card model to the shortcut view.
 */
public final class ShortcutCardModelBinder implements Consumer<AbstractShortcutView> {
    private final CardModel model;

    /**
     * No null check; the captured model goes to setCard unchanged on every accept call.
     */
    public ShortcutCardModelBinder(CardModel model) {
        this.model = model;
    }

    @Override
    public void accept(AbstractShortcutView view) {
        view.setCard(model);
    }
}
