/*
 * Resets a MenuToolbar by hiding its share button and setting its title to the app name; one
 * stateless shared instance serves every toolbar.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;
import com.huawei.android.tips.detail.R;

import java.util.function.Consumer;

public final class ToolbarResetConsumer2 implements Consumer {
    public static final ToolbarResetConsumer2 INSTANCE = new ToolbarResetConsumer2();

    private ToolbarResetConsumer2() {
    }

    @Override
    public final void accept(Object obj) {
        MenuToolbar menuToolbar = (MenuToolbar) obj;
        menuToolbar.setShareVisible(false);
        menuToolbar.setTitleRes(R.string.app_name);
    }
}
