package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.detail.ui.widget.AbstractShortcutView;

import java.util.List;
import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link AbstractShortcutView}.
 * <p>
 * Update shortcuts to the view.
 */
public final class ShortcutListUpdater implements Consumer<AbstractShortcutView> {
    private final List<CardModel> shortcuts;

    public ShortcutListUpdater(List<CardModel> shortcuts) {
        // Same as ShortcutListBinder: the list reference is stored as given and passed to setCards
        // on every accept.
        this.shortcuts = shortcuts;
    }

    @Override
    public void accept(AbstractShortcutView view) {
        view.setCards(shortcuts);
    }
}
