/*
 * Singleton function that narrows a PopupDialogFragment to ShareFragment; any other popup type
 * throws ClassCastException, so input should first pass a ShareFragment test.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.share.PopupDialogFragment;
import com.huawei.android.tips.common.share.ShareFragment;

import java.util.function.Function;

public final class PopupToShareFragmentCast implements Function {
    public static final PopupToShareFragmentCast INSTANCE = new PopupToShareFragmentCast();

    private PopupToShareFragmentCast() {
    }

    @Override
    public final Object apply(Object obj) {
        return (ShareFragment) ((PopupDialogFragment) obj);
    }
}
