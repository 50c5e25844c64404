/*
 * Predicate that passes an intent map only when AppUtils reports it non-empty; getCachedIntents
 * uses it to drop packages with no cached intents before mapping them to model lists.
 */
package com.huawei.android.tips.detail.repository;

import ability.install.AppUtils;

import com.huawei.android.tips.detail.model.IntentModel;

import java.util.LinkedHashMap;
import java.util.function.Predicate;

public final class NonEmptyMapPredicate implements Predicate<LinkedHashMap<String, IntentModel>> {
    public static final NonEmptyMapPredicate INSTANCE = new NonEmptyMapPredicate();

    private NonEmptyMapPredicate() {
    }

    @Override
    public final boolean test(LinkedHashMap<String, IntentModel> obj) {
        return !AppUtils.isMapEmpty(obj);
    }
}
