package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.detail.ui.widget.AbstractShortcutView;

import java.util.List;
import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link AbstractShortcutView}.
 * <p>
 * Bind shortcuts to the view.
 */
public final class ShortcutListBinder implements Consumer<AbstractShortcutView> {
    private final List<CardModel> shortcuts;

    public ShortcutListBinder(List<CardModel> shortcuts) {
        // Stores the given list reference, not a copy, so changes made to that list reach later
        // accept calls.
        this.shortcuts = shortcuts;
    }

    @Override
    public void accept(AbstractShortcutView view) {
        view.setCards(shortcuts);
    }
}
