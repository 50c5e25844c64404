/*
 * A single shared mapper that turns an IntentModel into the IntentJsModel sent to the page. It
 * carries across only the intent number and the availability flag, both read through the model's
 * getters.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.detail.model.IntentJsModel;
import com.huawei.android.tips.detail.model.IntentModel;

import java.util.function.Function;

public final class IntentToJsModelMapper implements Function<IntentModel, IntentJsModel> {
    public static final IntentToJsModelMapper INSTANCE = new IntentToJsModelMapper();

    private IntentToJsModelMapper() {}

    @Override
    public final IntentJsModel apply(IntentModel model) {
        String num = model.getIntentNum();
        boolean available = model.isAvailable();
        return new IntentJsModel(num, available);
    }
}
