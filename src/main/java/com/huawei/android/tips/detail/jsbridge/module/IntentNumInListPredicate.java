/*
 * Keeps the IntentModel entries whose intent number appears in the held list, using the list's
 * contains, so matching follows the equals of the elements.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.detail.model.IntentModel;

import java.util.List;
import java.util.function.Predicate;

public final class IntentNumInListPredicate implements Predicate<IntentModel> {
    public final List intentNums;

    public IntentNumInListPredicate(List intentNums) {
        this.intentNums = intentNums;
    }

    @Override
    public final boolean test(IntentModel intentModel) {
        final List list = intentNums;
        return list.contains(intentModel.getIntentNum());
    }
}
