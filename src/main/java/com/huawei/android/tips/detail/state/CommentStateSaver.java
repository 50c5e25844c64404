package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.detail.db.entity.CommentStateEntity;

/**
 * Hands each loaded CommentStateEntity to the view model's state live data.
 */
public final class CommentStateSaver implements d.a.a.b.d_2 {
    public final CommentViewModel viewModel;

    @Override // d.a.a.b.d_2
    public final void accept(Object obj) {
        this.viewModel.getStateLiveData().h((CommentStateEntity) obj);
    }

    public CommentStateSaver(CommentViewModel commentViewModel) {
        this.viewModel = commentViewModel;
    }
}
