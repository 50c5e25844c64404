/*
 * Passes when the stored index is zero or greater, whatever list is tested. For example, 3 passes
 * and -2 fails.
 */
package com.huawei.android.tips.home.adapter;

import java.util.List;
import java.util.function.Predicate;

/**
 * 是否是非负索引
 *
 */
public final class NonNegativeIndexPredicate implements Predicate {
    public final int index;

    public NonNegativeIndexPredicate(int i) {
        this.index = i;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.index;
        List list = (List) obj;
        return i >= 0;
    }
}
