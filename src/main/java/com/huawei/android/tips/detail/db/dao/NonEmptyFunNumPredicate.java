/*
 * Accepts a query info only when ViewUtils.isBlankOrNullString returns false for its funNum; a
 * null info throws.
 */
package com.huawei.android.tips.detail.db.dao;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.detail.model.CommentStateQueryInfo;

import java.util.function.Predicate;

/**
 * Function编号不为空的判断Predicate
 */
final class NonEmptyFunNumPredicate implements Predicate<CommentStateQueryInfo> {
    /**
     * Shared because the predicate holds no state; the private constructor keeps it the only
     * instance.
     */
    static final NonEmptyFunNumPredicate INSTANCE = new NonEmptyFunNumPredicate();

    @Override
    public boolean test(CommentStateQueryInfo info) {
        return !ViewUtils.isBlankOrNullString(info.getFunNum());
    }

    private NonEmptyFunNumPredicate() {
    }
}
