/*
 * Function that reads one intent number from an intent-number map; findCachedIntent applies it
 * through Optional.map, where a missing key's null becomes an empty Optional.
 */
package com.huawei.android.tips.detail.repository;

import com.huawei.android.tips.detail.model.IntentModel;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class IntentLookupFunction implements Function<LinkedHashMap<String, IntentModel>, IntentModel> {
    public final String key;

    public IntentLookupFunction(String str) {
        this.key = str;
    }

    @Override
    public final IntentModel apply(LinkedHashMap<String, IntentModel> obj) {
        return obj.get(this.key);
    }
}
