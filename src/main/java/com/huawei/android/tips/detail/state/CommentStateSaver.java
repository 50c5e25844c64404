/*
 * Success callback for queryCommentState that posts the fetched CommentStateEntity to the view
 * model's state LiveData; because postValue is used, it can run on the io scheduler thread.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.detail.db.entity.CommentStateEntity;

public final class CommentStateSaver implements io.reactivex.rxjava3.functions.Consumer {
    public final CommentViewModel viewModel;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        this.viewModel.getStateLiveData().postValue((CommentStateEntity) obj);
    }

    public CommentStateSaver(CommentViewModel commentViewModel) {
        this.viewModel = commentViewModel;
    }
}
