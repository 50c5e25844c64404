package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;

import java.util.function.Consumer;

/**
 * A singleton consumer implements {@link Consumer} for {@link MenuToolbar}.
 * <p>
 * Reset the title and hide the shortcut and share items of the toolbar.
 */
public final class ToolbarDefaultsConsumer implements Consumer<MenuToolbar> {
    public static final ToolbarDefaultsConsumer INSTANCE = new ToolbarDefaultsConsumer();

    private ToolbarDefaultsConsumer() {
    }

    @Override
    public void accept(MenuToolbar menuToolbar) {
        // This app_name comes from the common module's R, not the detail module's R used by
        // ToolbarTitleConsumer.
        menuToolbar.setTitleRes(R.string.app_name);
        // Both items are hidden on every call.
        menuToolbar.setShortcutVisible(false);
        menuToolbar.setShareVisible(false);
    }
}
