/*
 * Singleton function that reads the "isHandleExperience" flag from a CardDetailFragment's detail
 * params, falling back to true as the default.
 */
package com.huawei.android.tips.detail.ui;

import java.util.function.Function;

public final class ExperienceFlagReader implements Function {
    public static final ExperienceFlagReader INSTANCE = new ExperienceFlagReader();

    private ExperienceFlagReader() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((CardDetailFragment) obj).getDetailParams().getBooleanOrDefault("isHandleExperience", true);
    }
}
