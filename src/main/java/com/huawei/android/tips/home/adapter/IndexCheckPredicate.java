/*
 * Passes when the stored index is zero or greater, whatever list is tested. For example, 0 passes
 * and -1 fails.
 */
package com.huawei.android.tips.home.adapter;

import java.util.List;
import java.util.function.Predicate;

/**
 * 是否是非负索引
 *
 */
public final class IndexCheckPredicate implements Predicate {
    public final int index;

    public IndexCheckPredicate(int i) {
        this.index = i;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.index;
        List list = (List) obj;
        return i >= 0;
    }
}
