package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.detail.model.CommentModel;

/**
 * Stamps the requested funNum onto each model before handing it to the view model.
 */
public final class CommentModelSaver implements io.reactivex.rxjava3.functions.Consumer {
    public final String funNum;

    public final CommentViewModel viewModel;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        CommentModel commentModel = (CommentModel) obj;
        // This must come before postValue, so the value passed on already carries the funNum.
        commentModel.setFunNum(this.funNum);
        this.viewModel.commentLiveData.postValue(commentModel);
    }

    public CommentModelSaver(CommentViewModel commentViewModel, String funNum) {
        this.viewModel = commentViewModel;
        this.funNum = funNum;
    }
}
