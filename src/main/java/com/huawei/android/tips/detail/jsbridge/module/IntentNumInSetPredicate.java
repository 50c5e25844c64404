/*
 * Keeps the IntentJsModel entries whose intent number is in the held set; a null model is rejected
 * instead of being dereferenced.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.detail.model.IntentJsModel;

import java.util.Set;
import java.util.function.Predicate;

public final class IntentNumInSetPredicate implements Predicate<IntentJsModel> {
    public final Set intentNums;

    public IntentNumInSetPredicate(Set intentNums) {
        this.intentNums = intentNums;
    }

    @Override
    public final boolean test(IntentJsModel jsModel) {
        final Set set = intentNums;
        // The null check must come first: the short-circuit && keeps getIntentNum from being
        // called on a null element.
        return (jsModel != null)
                && set.contains(((IntentJsModel) jsModel).getIntentNum());
    }
}
