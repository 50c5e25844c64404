package com.huawei.android.tips.common.ui;

import java.util.function.Function;

/**
 *  Cast function for BaseIndexActivity
 *
 */
public final class IndexActivityCastFunction implements Function<BaseActivity<?>, BaseIndexActivity<?>> {

    /**
     * Constant for function
     */
    public static final IndexActivityCastFunction INSTANCE = new IndexActivityCastFunction();

    /**
     * Cast BaseActivity to BaseIndexActivity
     *
     * @param obj instance to be cast
     * @return retrieved BaseIndexActivity instance
     */
    @Override
    public BaseIndexActivity<?> apply(BaseActivity<?> obj) {
        // Throws ClassCastException for other BaseActivity types; pair with
        // IndexActivityTypePredicate before mapping. Null passes through.
        return (BaseIndexActivity) obj;
    }

    private IndexActivityCastFunction() {
    }
}
