/*
 * Function that converts a server reference bean into a ReferenceEntity by serializing the bean to
 * JSON and parsing that JSON back as the entity type, so fields carry over only where their JSON
 * names match. cacheReference is its only caller in these files.
 */
package com.huawei.android.tips.detail.repository;

import com.google.gson.JsonParseException;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.data.bean.ReferenceRespBean;
import com.huawei.android.tips.detail.db.entity.ReferenceEntity;

import java.util.Objects;
import java.util.function.Function;

public final class ReferenceEntityConverter implements Function<ReferenceRespBean.ReferenceBean, ReferenceEntity> {
    public final ReferenceCache owner;

    public ReferenceEntityConverter(ReferenceCache referenceCache) {
        this.owner = referenceCache;
    }

    @Override
    public final ReferenceEntity apply(ReferenceRespBean.ReferenceBean referenceBean) {
        ReferenceCache referenceCache = this.owner;
        Objects.requireNonNull(referenceCache);
        try {
            String json = JsonConverter.toJson(referenceBean);
            // A JsonParseException in either step is logged by exception class name only and
            // produces an empty entity, so cacheReference still receives an entity to fill in and
            // store.
            return (ReferenceEntity) JsonConverter.getGson().fromJson(json, ReferenceEntity.class);
        } catch (JsonParseException e) {
            Logger.errorFormat("convert to ReferenceEntity failed.{}", e.getClass().getSimpleName());
            return new ReferenceEntity();
        }
    }
}
