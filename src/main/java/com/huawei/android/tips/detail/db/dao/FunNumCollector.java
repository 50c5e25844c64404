/*
 * Appends each query info's funNum to a caller-owned list, keeping duplicates and blank values, so
 * blanks must be filtered out beforehand, for example with NonEmptyFunNumPredicate; a null info
 * throws.
 */
package com.huawei.android.tips.detail.db.dao;

import com.huawei.android.tips.detail.model.CommentStateQueryInfo;

import java.util.List;
import java.util.function.Consumer;

/**
 * 收集Function编号
 */
final class FunNumCollector implements Consumer<CommentStateQueryInfo> {
    private final List<String> funNums;

    FunNumCollector(List<String> funNums) {
        this.funNums = funNums;
    }

    @Override
    public void accept(CommentStateQueryInfo commentStateQueryInfo) {
        funNums.add(commentStateQueryInfo.getFunNum());
    }
}
