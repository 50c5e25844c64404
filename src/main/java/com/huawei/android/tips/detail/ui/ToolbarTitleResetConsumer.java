package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;
import com.huawei.android.tips.detail.R;

import java.util.function.Consumer;

/**
 * A consumer resets the title of the target toolbar.
 *
 */
public final class ToolbarTitleResetConsumer implements Consumer<MenuToolbar> {
    /**
     * The singleton to hold the instance.
     */
    public static final ToolbarTitleResetConsumer INSTANCE = new ToolbarTitleResetConsumer();

    private ToolbarTitleResetConsumer() {
        // default constructor
    }

    /**
     * Uses the app name resource rather than a fixed string, so the title follows the current
     * locale's translation.
     */
    @Override
    public void accept(MenuToolbar menuToolbar) {
        menuToolbar.setTitleRes(R.string.app_name);
    }
}
