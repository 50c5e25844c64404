package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;

import java.util.function.Consumer;

/**
 * A consumer to set the title of a {@link com.huawei.android.tips.common.widget.toolbar.MenuToolbar}.
 *
 */
public final class ToolbarTitleSetter implements Consumer<MenuToolbar> {
    /**
     * Target title of card detail.
     */
    public final String title;

    /**
     * Constructor to create the setter.
     *
     * @param cardTitle Target title of card detail.
     */
    public ToolbarTitleSetter(String cardTitle) {
        title = cardTitle;
    }

    /**
     * Sets the title exactly as given, null or blank included; NonEmptyTitlePredicate checks the
     * same kind of title separately.
     */
    @Override
    public void accept(MenuToolbar menuToolbar) {
        menuToolbar.setTitle(title);
    }
}
