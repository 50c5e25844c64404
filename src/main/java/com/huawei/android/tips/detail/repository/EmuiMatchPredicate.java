/*
 * Predicate that keeps an intent model only when its emui value matches the current emui snapshot
 * from the app config; a null model never matches.
 */
package com.huawei.android.tips.detail.repository;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.detail.model.IntentModel;

import java.util.function.Predicate;

public final class EmuiMatchPredicate implements Predicate<IntentModel> {
    public static final EmuiMatchPredicate INSTANCE = new EmuiMatchPredicate();

    private EmuiMatchPredicate() {
    }

    @Override
    public final boolean test(IntentModel intentModel) {
        // The snapshot is read again on each call, so a config change takes effect on the very
        // next test.
        return (intentModel == null || !ViewUtils.isContentEqual(intentModel.getEmui(), AppConfig.getConfig().getEmuiSnapshot())) ? false : true;
    }
}
