package com.huawei.android.tips.detail.ui;

import java.util.function.Function;

/**
 * A singleton function implements {@link Function} for {@link CardDetailFragment}.
 * <p>
 * Get whether the comment is shown to UI.
 */
public final class CommentConfigFunction implements Function<CardDetailFragment, Boolean> {
    public static final CommentConfigFunction INSTANCE = new CommentConfigFunction();

    private CommentConfigFunction() {
    }

    @Override
    public Boolean apply(CardDetailFragment fragment) {
        // Defaults to true when isShowComment is missing, so comments show unless the params
        // disable them.
        return fragment.getDetailParams().getBooleanOrDefault("isShowComment", true);
    }
}
