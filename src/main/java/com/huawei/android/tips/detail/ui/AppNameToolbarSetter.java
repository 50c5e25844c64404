/*
 * Stateless singleton consumer that sets the app-name string resource as the title of the
 * MenuToolbar passed in; any other argument type fails the cast.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;
import com.huawei.android.tips.detail.R;

import java.util.function.Consumer;

public final class AppNameToolbarSetter implements Consumer {
    public static final AppNameToolbarSetter INSTANCE = new AppNameToolbarSetter();

    private AppNameToolbarSetter() {
    }

    @Override
    public final void accept(Object obj) {
        ((MenuToolbar) obj).setTitleRes(R.string.app_name);
    }
}
