/*
 * Merges stored intents, keyed by intentNum, with the input map: a stored entity with no input
 * counterpart is appended to the list for deletion, otherwise its id is copied onto the input
 * entity so a later insertOrReplace overwrites that row.
 */
package com.huawei.android.tips.detail.db.dao;

import com.huawei.android.tips.detail.db.entity.IntentEntity;

import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * 意图实体合并收集器
 */
final class IntentMergeConsumer implements BiConsumer<String, IntentEntity> {
    private final HashMap<String, IntentEntity> map;

    private final List<IntentEntity> list;

    IntentMergeConsumer(HashMap<String, IntentEntity> map, List<IntentEntity> list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public void accept(String k, IntentEntity v) {
        IntentEntity inputIntent = map.get(k);
        if (inputIntent == null) {
            list.add(v);
        } else {
            inputIntent.setId(v.getId());
        }
    }
}
