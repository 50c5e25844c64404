/*
 * Singleton toolbar setup used as a Consumer. Applying it to a MenuToolbar clears the title text
 * and switches the back button to its dark icon.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;

import java.util.function.Consumer;

public final class H5ToolbarInitializer implements Consumer<MenuToolbar> {
    public static final H5ToolbarInitializer INSTANCE = new H5ToolbarInitializer();

    private H5ToolbarInitializer() {}

    @Override
    public void accept(MenuToolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setDarkBackIcon();
    }
}
