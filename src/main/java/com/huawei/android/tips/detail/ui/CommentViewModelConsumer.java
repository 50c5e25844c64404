package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.detail.model.CommentModel;
import com.huawei.android.tips.detail.ui.widget.CommentView;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link CommentView}.
 * <p>
 * Transfer the CommentModel into the comment view.
 */
public final class CommentViewModelConsumer implements Consumer<CommentView> {
    private final CommentModel model;

    public CommentViewModelConsumer(CommentModel model) {
        this.model = model;
    }

    @Override
    public void accept(CommentView commentView) {
        // The model is fixed at construction, so one consumer sets the same model on every view it
        // is applied to.
        commentView.setModel(model);
    }
}
