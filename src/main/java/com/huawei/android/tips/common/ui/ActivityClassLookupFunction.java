/*
 * Maps a dialog window activity to the popup dialog that its findOrShowDialog yields for a fixed
 * class.
 */
package com.huawei.android.tips.common.ui;

import com.huawei.android.tips.common.share.PopupDialogFragment;

import java.util.function.Function;

public final class ActivityClassLookupFunction implements Function<BaseDialogWindowActivity, PopupDialogFragment> {
    private final Class activityClass;

    public ActivityClassLookupFunction(Class activityClass) {
        this.activityClass = activityClass;
    }

    @Override
    public PopupDialogFragment apply(BaseDialogWindowActivity obj) {
        // An empty lookup result becomes null, which callers must handle.
        return (PopupDialogFragment) obj.findOrShowDialog(activityClass).orElse(null);
    }
}
