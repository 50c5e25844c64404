/*
 * Keeps intents that are non-null and pass IntentEntity.isValidate; it holds no state, so the
 * single INSTANCE is shared.
 */
package com.huawei.android.tips.detail.db.dao;

import com.huawei.android.tips.detail.db.entity.IntentEntity;

import java.util.function.Predicate;

/**
 * 过滤有效意图过滤器
 */
final class ValidIntentFilter implements Predicate<IntentEntity> {
    static final ValidIntentFilter INSTANCE = new ValidIntentFilter();

    @Override
    public boolean test(IntentEntity intentEntity) {
        return intentEntity != null && intentEntity.isValidate();
    }

    private ValidIntentFilter() {
    }
}
