/*
 * Shared Action that does nothing, used as the completion callback of savePraiseState in
 * CommentViewModel.
 */
package com.huawei.android.tips.detail.state;

public final class NoOpRunnable implements io.reactivex.rxjava3.functions.Action {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    private NoOpRunnable() {
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
    }
}
