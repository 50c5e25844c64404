package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.detail.ui.widget.AbstractShortcutView;

import java.util.List;
import java.util.function.Consumer;

/**
 * A consumer sets the next tip list of shortcut view.
 *
 */
public final class ShortcutItemsSetter implements Consumer<AbstractShortcutView> {
    /**
     * Shortcut of tips.
     */
    public final List shortcuts;

    /**
     * Constructor to create the setter.
     *
     * @param cards The shortcut of next tips.
     */
    public ShortcutItemsSetter(List cards) {
        shortcuts = cards;
    }

    /**
     * Behaves exactly like ShortcutListSetter; the list reference is passed on as given, null
     * included.
     */
    @Override
    public void accept(AbstractShortcutView abstractShortcutView) {
        abstractShortcutView.setCards(shortcuts);
    }
}
