/*
 * Predicate that casts its argument to a RecyclerView adapter and then answers with the flag fixed
 * at construction, whatever the adapter is.
 */
package com.huawei.tips.ui.banner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Predicate;

public final class FlagPredicate implements Predicate {

    public final boolean enabled;

    public FlagPredicate(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean test(Object obj) {
        boolean flag = this.enabled;
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) obj;
        return flag;
    }
}
