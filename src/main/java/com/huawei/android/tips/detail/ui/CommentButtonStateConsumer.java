package com.huawei.android.tips.detail.ui;

import android.view.View;

import com.huawei.android.tips.detail.db.entity.CommentStateEntity;
import com.huawei.android.tips.detail.ui.widget.CommentButton;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link CommentButton}.
 * <p>
 * Transfer the CommentStateEntity into the comment button.
 */
public final class CommentButtonStateConsumer implements Consumer<CommentButton> {
    private final CommentStateEntity state;

    public CommentButtonStateConsumer(CommentStateEntity state) {
        this.state = state;
    }

    @Override
    public void accept(CommentButton commentButton) {
        // The state is bound first; then the button is marked important for accessibility on every
        // call, whatever the state.
        commentButton.bindState(state);
        commentButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }
}
