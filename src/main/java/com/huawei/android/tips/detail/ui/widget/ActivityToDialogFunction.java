/*
 * Function singleton that casts its argument to BaseDialogWindowActivity. A null argument is
 * returned unchanged, and any other type throws ClassCastException.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.android.tips.common.ui.BaseDialogWindowActivity;

import java.util.function.Function;

public final class ActivityToDialogFunction implements Function {
    public static final ActivityToDialogFunction INSTANCE = new ActivityToDialogFunction();

    @Override
    public final Object apply(Object obj) {
        return (BaseDialogWindowActivity) obj;
    }

    private ActivityToDialogFunction() {
    }
}
