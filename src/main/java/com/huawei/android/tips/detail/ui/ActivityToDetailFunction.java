package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Function;

/**
 * A function converts {@link BaseActivity} to {@link DetailActivity}.
 *
 */
public final class ActivityToDetailFunction implements Function<BaseActivity, DetailActivity> {
    /**
     * The singleton to hold the instance.
     */
    public static final ActivityToDetailFunction INSTANCE = new ActivityToDetailFunction();

    private ActivityToDetailFunction() {
        // default constructor
    }

    /**
     * Unchecked cast, same as DetailActivityCastFunction: a non-DetailActivity throws
     * ClassCastException, while null comes back as null.
     */
    @Override
    public DetailActivity apply(BaseActivity baseActivity) {
        return (DetailActivity) baseActivity;
    }
}
