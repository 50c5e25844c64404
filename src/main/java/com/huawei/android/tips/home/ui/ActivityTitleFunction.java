/*
 * Returns the title of a BaseIndexActivity; the shared INSTANCE holds no state.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.common.ui.BaseIndexActivity;

import java.util.Objects;
import java.util.function.Function;

/**
 * ActivityTitleFunction
 *
 */
public final class ActivityTitleFunction implements Function {
    /** 静态常量 */
    public static final ActivityTitleFunction INSTANCE = new ActivityTitleFunction();

    private ActivityTitleFunction() {
    }

    @Override
    public final Object apply(final Object activity) {
        // The cast throws for any other type and requireNonNull throws on null. The returned title
        // is a static field, so every activity yields the same value.
        Objects.requireNonNull((BaseIndexActivity) activity);
        return BaseIndexActivity.activityTitle;
    }
}
