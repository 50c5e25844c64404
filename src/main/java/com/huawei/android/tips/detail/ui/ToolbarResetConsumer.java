package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;
import com.huawei.android.tips.detail.R;

import java.util.function.Consumer;

/**
 * A consumer resets the target toolbar.
 *
 */
public final class ToolbarResetConsumer implements Consumer<MenuToolbar> {
    /**
     * The singleton to hold the instance.
     */
    public static final ToolbarResetConsumer INSTANCE = new ToolbarResetConsumer();

    private ToolbarResetConsumer() {
        // default constructor
    }

    /**
     * Unlike ToolbarTitleResetConsumer, this also hides the share and shortcut items before
     * restoring the app name title.
     */
    @Override
    public void accept(MenuToolbar menuToolbar) {
        menuToolbar.setShareVisible(false);
        menuToolbar.setShortcutVisible(false);
        menuToolbar.setTitleRes(R.string.app_name);
    }
}
