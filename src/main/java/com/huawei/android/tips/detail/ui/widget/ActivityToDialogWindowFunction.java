/*
 * Function singleton that returns its argument cast to BaseDialogWindowActivity. It does no type
 * check of its own, so a wrong type throws ClassCastException, while null passes through.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.android.tips.common.ui.BaseDialogWindowActivity;

import java.util.function.Function;

public final class ActivityToDialogWindowFunction implements Function {
    public static final ActivityToDialogWindowFunction INSTANCE = new ActivityToDialogWindowFunction();

    @Override
    public final Object apply(Object obj) {
        return (BaseDialogWindowActivity) obj;
    }

    private ActivityToDialogWindowFunction() {
    }
}
