/*
 * Converts an IntentModel into an IntentJsModel through parseFromIntentForward, using its package
 * name, intent number and forward intent; a null model gives a default-constructed IntentJsModel.
 */
package com.huawei.android.tips.detail.e.tags;

import com.huawei.android.tips.detail.model.IntentJsModel;
import com.huawei.android.tips.detail.model.IntentModel;

import java.util.Objects;
import java.util.function.Function;

public class IntentJsMapper implements Function<IntentModel, IntentJsModel> {
    @Override
    public IntentJsModel apply(IntentModel intentModel) {
        return Objects.isNull(intentModel) ? new IntentJsModel() : IntentJsModel.parseFromIntentForward(intentModel.getPackageName(), intentModel.getIntentNum(), intentModel.getForwardIntent());
    }
}
