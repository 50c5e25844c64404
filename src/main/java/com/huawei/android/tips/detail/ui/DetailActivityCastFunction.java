/*
 * Casts a base activity to DetailActivity through a shared singleton; any other activity type
 * throws ClassCastException, so pair it with a check such as IsDetailActivityPredicate.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Function;

/**
 * A function casts given base activity to {@link DetailActivity}.
 *
 */
public final class DetailActivityCastFunction implements Function<BaseActivity, DetailActivity> {
    public static final DetailActivityCastFunction INSTANCE = new DetailActivityCastFunction();

    private DetailActivityCastFunction() {
        // default constructor
    }

    @Override
    public DetailActivity apply(BaseActivity baseActivity) {
        return (DetailActivity) baseActivity;
    }
}
