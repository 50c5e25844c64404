/*
 * Accepts a cached tag list only when it is non-empty and its first entity's update time equals
 * the given value; later entities are not checked. Example: given 5, [5, 3] passes, while [4] and
 * [] fail.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import java.util.List;

public final class TagUpdateTimePredicate implements io.reactivex.rxjava3.functions.Predicate {
    public final long updateTime;

    @Override // io.reactivex.rxjava3.functions.Predicate
    public final boolean test(Object obj) {
        List list = (List) obj;
        return list.size() > 0 && ((CommentTagEntity) list.get(0)).getUpdateTime() == this.updateTime;
    }

    public TagUpdateTimePredicate(long updateTime) {
        this.updateTime = updateTime;
    }
}
