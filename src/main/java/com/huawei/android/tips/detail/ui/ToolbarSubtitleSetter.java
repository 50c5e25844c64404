package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;

import java.util.function.Consumer;

/**
 * A consumer to set the title of a {@link com.huawei.android.tips.common.widget.toolbar.MenuToolbar}.
 *
 */
public final class ToolbarSubtitleSetter implements Consumer<MenuToolbar> {
    /**
     * Target title of card detail.
     */
    public final String title;

    /**
     * Constructor to create the setter.
     *
     * @param cardSubtitle Target title of card detail.
     */
    public ToolbarSubtitleSetter(String cardSubtitle) {
        title = cardSubtitle;
    }

    /**
     * Calls setTitle, as ToolbarTitleSetter does, so the value goes into the toolbar's main title.
     */
    @Override
    public void accept(MenuToolbar menuToolbar) {
        menuToolbar.setTitle(title);
    }
}
