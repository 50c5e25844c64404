/*
 * Filter that passes only lists with at least one element; fetchCommentTags uses it so that an
 * empty network list is neither saved nor shown.
 */
package com.huawei.android.tips.detail.state;

import java.util.List;

public final class NonEmptyListPredicate implements io.reactivex.rxjava3.functions.Predicate {
    public static final NonEmptyListPredicate NON_EMPTY = new NonEmptyListPredicate();

    @Override // io.reactivex.rxjava3.functions.Predicate
    public final boolean test(Object obj) {
        return ((List) obj).size() > 0;
    }

    private NonEmptyListPredicate() {
    }
}
