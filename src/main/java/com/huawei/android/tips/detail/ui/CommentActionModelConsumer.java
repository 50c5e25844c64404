package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.detail.model.CommentModel;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link CommentFragment}.
 * <p>
 * Bind the comment model to the action fragment.
 */
public final class CommentActionModelConsumer implements Consumer<CommentFragment> {
    private final CommentModel model;

    public CommentActionModelConsumer(CommentModel model) {
        this.model = model;
    }

    @Override
    public void accept(CommentFragment actionFragment) {
        // Binds the model captured at construction; since the field is final, each model needs its
        // own consumer.
        actionFragment.bindModel(model);
    }
}
