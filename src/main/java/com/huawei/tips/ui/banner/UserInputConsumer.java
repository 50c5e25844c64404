/*
 * Consumer that sets a ViewPager2's user input to the opposite of the stored flag, so true blocks
 * swiping and false allows it.
 */
package com.huawei.tips.ui.banner;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Consumer;

/**
 * UserInputConsumer函数密封类
 *
 */
public final class UserInputConsumer implements Consumer {
    public final boolean enabled;

    public UserInputConsumer(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object param) {
        ((ViewPager2) param).setUserInputEnabled(!enabled);
    }
}
