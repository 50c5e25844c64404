/*
 * Casts a PopupDialogFragment to CommentFragment; any other subtype throws ClassCastException,
 * while null passes through unchanged.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.share.PopupDialogFragment;

import java.util.function.Function;

public final class PopupToShareDialogFunction implements Function {
    public static final PopupToShareDialogFunction INSTANCE = new PopupToShareDialogFunction();

    private PopupToShareDialogFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        PopupDialogFragment fragment = (PopupDialogFragment) obj;
        return (CommentFragment) fragment;
    }
}
