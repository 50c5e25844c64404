/*
 * Converts a stored ReferenceEntity into a ReferenceModel by serializing it to JSON and parsing
 * that JSON back with the shared Gson instance. Fields therefore carry over by their JSON names
 * rather than by Java type.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.google.gson.JsonParseException;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.detail.db.entity.ReferenceEntity;
import com.huawei.android.tips.detail.model.ReferenceModel;

import java.util.function.Function;

public final class ReferenceEntityToModelMapper implements Function {
    public static final ReferenceEntityToModelMapper instance = new ReferenceEntityToModelMapper();

    private ReferenceEntityToModelMapper() {}

    @Override
    public final Object apply(Object entity) {
        final String json = JsonConverter.toJson((ReferenceEntity) entity);
        try {
            return JsonConverter.getGson().fromJson(json, ReferenceModel.class);
        } catch (JsonParseException e) {
            // A parse failure is logged by exception class only and produces an empty
            // ReferenceModel, so a stream that maps through this never sees the exception.
            Logger.errorFormat("convert json to ReferenceModel.{}", e.getClass().getSimpleName());
            return new ReferenceModel();
        }
    }
}
