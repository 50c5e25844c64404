/*
 * Starts from an activity and finds or shows a CommentFragment dialog. It keeps the result only if
 * it is a CommentFragment, then maps it through PopupCommentActionFunctionAlt.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.ui.BaseActivity;
import com.huawei.android.tips.common.ui.BaseDialogWindowActivity;

import java.util.function.Function;

public final class DialogWindowFinderFunction implements Function {
    public static final DialogWindowFinderFunction INSTANCE = new DialogWindowFinderFunction();

    private DialogWindowFinderFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        BaseDialogWindowActivity baseDialogWindowActivity = (BaseActivity) obj;
        // The whole filtered and mapped chain is returned as a plain Object, so callers must cast
        // it back before use.
        return baseDialogWindowActivity.findOrShowDialog(CommentFragment.class).filter(IsShareDialogFilterPredicate.INSTANCE).map(PopupCommentActionFunctionAlt.INSTANCE);
    }
}
