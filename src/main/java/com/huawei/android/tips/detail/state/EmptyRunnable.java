/*
 * Shared Action that does nothing, used as the completion callback of saveUnlikeState in
 * CommentViewModel.
 */
package com.huawei.android.tips.detail.state;

public final class EmptyRunnable implements io.reactivex.rxjava3.functions.Action {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    private EmptyRunnable() {
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
    }
}
