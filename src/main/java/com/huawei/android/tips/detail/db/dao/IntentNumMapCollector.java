/*
 * Puts each non-null intent into the caller's map under its intentNum; a later entity with the
 * same number replaces the earlier value while the key keeps its first insertion position, and
 * null entities are skipped.
 */
package com.huawei.android.tips.detail.db.dao;

import com.huawei.android.tips.detail.db.entity.IntentEntity;

import java.util.LinkedHashMap;
import java.util.function.Consumer;

/**
 * 意图编号转换为实体映射表收集器
 */
final class IntentNumMapCollector implements Consumer<IntentEntity> {
    private final LinkedHashMap<String, IntentEntity> intentNumToIntentMap;

    IntentNumMapCollector(LinkedHashMap<String, IntentEntity> intentNumToIntentMap) {
        this.intentNumToIntentMap = intentNumToIntentMap;
    }

    @Override
    public void accept(IntentEntity commentTagItem) {
        if (commentTagItem != null) {
            intentNumToIntentMap.put(commentTagItem.getIntentNum(), commentTagItem);
        }
    }
}
