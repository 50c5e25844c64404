package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.detail.ui.widget.AbstractShortcutView;

import java.util.List;
import java.util.function.Consumer;

/**
 * A consumer sets the next tip list of shortcut view.
 *
 */
public final class ShortcutListSetter implements Consumer<AbstractShortcutView> {
    /**
     * Shortcut of tips.
     */
    public final List shortcuts;

    /**
     * Constructor to create the setter.
     *
     * @param cards The shortcut of next tips.
     */
    public ShortcutListSetter(List cards) {
        shortcuts = cards;
    }

    /**
     * Hands over the list as stored; its raw-typed elements are not checked, and a null list
     * reaches setCards unchanged.
     */
    @Override
    public void accept(AbstractShortcutView abstractShortcutView) {
        abstractShortcutView.setCards(shortcuts);
    }
}
