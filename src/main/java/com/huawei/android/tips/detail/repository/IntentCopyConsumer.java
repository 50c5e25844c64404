/*
 * Consumer that looks up each intent number in one emui's intent map and appends a model built
 * from any hit to a shared result list; numbers with no entry are ignored.
 */
package com.huawei.android.tips.detail.repository;

import com.huawei.android.tips.detail.model.IntentModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Consumer;

public final class IntentCopyConsumer implements Consumer<String> {
    public final LinkedHashMap intentsByNum;
    public final List resultList;

    public IntentCopyConsumer(LinkedHashMap linkedHashMap, List list) {
        this.intentsByNum = linkedHashMap;
        this.resultList = list;
    }

    @Override
    public final void accept(String str) {
        IntentModel intentModel = (IntentModel) this.intentsByNum.get(str);
        if (intentModel != null) {
            // A new IntentModel is built from the cached one instead of adding the cached object
            // itself to the result.
            this.resultList.add(new IntentModel(intentModel));
        }
    }
}
