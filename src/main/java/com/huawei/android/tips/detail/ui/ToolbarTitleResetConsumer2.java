package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;
import com.huawei.android.tips.detail.R;

import java.util.function.Consumer;

/**
 * A singleton consumer implements {@link Consumer} for {@link MenuToolbar}.
 * <p>
 * Reset the title of the toolbar.
 */
public final class ToolbarTitleResetConsumer2 implements Consumer<MenuToolbar> {
    public static final ToolbarTitleResetConsumer2 INSTANCE = new ToolbarTitleResetConsumer2();

    private ToolbarTitleResetConsumer2() {
    }

    @Override
    public void accept(MenuToolbar menuToolbar) {
        // Same call as ToolbarTitleConsumer: sets the detail module's app_name title; shortcut and
        // share items are not touched.
        menuToolbar.setTitleRes(R.string.app_name);
    }
}
