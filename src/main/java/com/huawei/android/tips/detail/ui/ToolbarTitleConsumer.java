package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;
import com.huawei.android.tips.detail.R;

import java.util.function.Consumer;

/**
 * A singleton consumer implements {@link Consumer} for {@link MenuToolbar}.
 * <p>
 * Set the app name as the toolbar title.
 */
public final class ToolbarTitleConsumer implements Consumer<MenuToolbar> {
    public static final ToolbarTitleConsumer INSTANCE = new ToolbarTitleConsumer();

    private ToolbarTitleConsumer() {
    }

    @Override
    public void accept(MenuToolbar menuToolbar) {
        // Uses app_name from the detail module's R; ToolbarDefaultsConsumer uses the common
        // module's R and also hides items.
        menuToolbar.setTitleRes(R.string.app_name);
    }
}
