/*
 * Singleton toolbar setup used as a Consumer. Applying it to a MenuToolbar hides the share action
 * and sets the title to the app-name string resource.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;
import com.huawei.android.tips.detail.R;

import java.util.function.Consumer;

public final class DetailToolbarInitializer implements Consumer<MenuToolbar> {
    public static final DetailToolbarInitializer INSTANCE = new DetailToolbarInitializer();

    private DetailToolbarInitializer() {}

    @Override
    public void accept(MenuToolbar toolbar) {
        toolbar.setShareVisible(false);
        toolbar.setTitleRes(R.string.app_name);
    }
}
