/*
 * Function that turns one package's intent map into new models built from the entries whose emui
 * matches the current snapshot, in the map's insertion order; getCachedIntents applies it once per
 * package.
 */
package com.huawei.android.tips.detail.repository;

import com.huawei.android.tips.detail.model.IntentModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class IntentModelListMapper implements Function<LinkedHashMap<String, IntentModel>, List<IntentModel>> {
    public static final IntentModelListMapper INSTANCE = new IntentModelListMapper();

    private IntentModelListMapper() {
    }

    @Override
    public final List<IntentModel> apply(LinkedHashMap<String, IntentModel> obj) {
        return obj.values().stream().filter(EmuiMatchPredicate.INSTANCE).map(IntentModel::new).collect(Collectors.toList());
    }
}
