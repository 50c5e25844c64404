package com.huawei.android.tips.common.ui;

import java.util.function.Function;

/**
 * Function return false for BaseIndexActivity
 *
 */
public final class IndexActivityFalseFunction implements Function<BaseIndexActivity, Boolean> {

    /**
     * Singleton instance
     */
    public static final IndexActivityFalseFunction INSTANCE = new IndexActivityFalseFunction();

    private IndexActivityFalseFunction() {
    }

    /**
     * Apply function return false
     *
     * @param obj instance to evaluate
     * @return Boolean return value, false
     */
    @Override
    public Boolean apply(BaseIndexActivity obj) {
        // Always false whatever obj is, null included; obj is never read, so this acts as a
        // constant result.
        return false;
    }
}
