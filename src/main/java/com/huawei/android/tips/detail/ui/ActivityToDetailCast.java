/*
 * Stateless singleton function that narrows a BaseActivity to DetailActivity; any other activity
 * subtype makes apply throw ClassCastException, and a null input is returned as null.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Function;

public final class ActivityToDetailCast implements Function<BaseActivity<?>, DetailActivity> {
    public static final ActivityToDetailCast INSTANCE = new ActivityToDetailCast();

    private ActivityToDetailCast() {
    }

    @Override
    public final DetailActivity apply(BaseActivity<?> obj) {
        return (DetailActivity) obj;
    }
}
