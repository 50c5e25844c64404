package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;
import com.huawei.android.tips.detail.R;

import java.util.function.Consumer;

/**
 * A consumer sets the title of the target toolbar to default title.
 *
 */
public final class ToolbarDefaultTitleConsumer implements Consumer<MenuToolbar> {
    /**
     * The singleton to hold the instance.
     */
    public static final ToolbarDefaultTitleConsumer INSTANCE = new ToolbarDefaultTitleConsumer();

    private ToolbarDefaultTitleConsumer() {
        // default constructor
    }

    /**
     * Same effect as ToolbarTitleResetConsumer: sets the app name resource title and leaves share
     * and shortcut items unchanged.
     */
    @Override
    public void accept(MenuToolbar menuToolbar) {
        menuToolbar.setTitleRes(R.string.app_name);
    }
}
