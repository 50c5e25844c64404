/*
 * Adapts a dialog window activity to a Consumer by calling its showPopupDialog with the class
 * given at construction.
 */
package com.huawei.android.tips.common.ui;

import java.util.function.Consumer;

public final class ActivityClassConsumer implements Consumer<BaseDialogWindowActivity> {

    private final Class targetClass;

    public ActivityClassConsumer(Class targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public void accept(BaseDialogWindowActivity obj) {
        obj.showPopupDialog(targetClass);
    }
}
