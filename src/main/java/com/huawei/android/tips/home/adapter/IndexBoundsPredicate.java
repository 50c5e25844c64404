/*
 * Passes a list when the stored index is below its size, so index 3 on a three-item list fails.
 * Negative indexes are not rejected, so callers check those first.
 */
package com.huawei.android.tips.home.adapter;

import java.util.List;
import java.util.function.Predicate;

public final class IndexBoundsPredicate implements Predicate {
    public final int index;

    @Override
    public final boolean test(Object obj) {
        List list = (List) obj;
        return this.index < list.size();
    }

    public IndexBoundsPredicate(int index) {
        this.index = index;
    }
}
