package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.detail.model.CommentStateQueryInfo;

import java.util.function.Function;

/**
 * A function returns the comment state query built from the detail params of a card detail fragment.
 *
 */
public final class CardDetailModelFunction implements Function<CardDetailFragment, CommentStateQueryInfo> {
    /**
     * Stateless, so one shared instance serves every caller; the private constructor keeps it the
     * only one.
     */
    public static final CardDetailModelFunction INSTANCE = new CardDetailModelFunction();

    private CardDetailModelFunction() {
        // default constructor
    }

    @Override
    public CommentStateQueryInfo apply(CardDetailFragment fragment) {
        return fragment.getDetailParams().buildCommentStateQueryInfo();
    }
}
