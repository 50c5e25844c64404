/*
 * Stores a list of ReferenceItem in one string column as JSON through Gson, as a greenDAO property
 * converter. An empty list is written as an empty string, and a blank column or JSON that fails to
 * parse reads back as a new empty list.
 */
package com.huawei.android.tips.detail.db.entity;

import ability.install.AppUtils;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.detail.db.entity.ReferenceEntity.ReferenceItem;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 说明条目列表与数据库JSON字符串之间的转换器
 */
public class ReferenceConverter implements PropertyConverter<List<ReferenceItem>, String> {
    @Override
    public String convertToDatabaseValue(List<ReferenceItem> references) {
        if (AppUtils.isCollectionEmpty(references)) {
            return "";
        } else {
            return JsonConverter.toJson(references);
        }
    }

    @Override
    public List<ReferenceItem> convertToEntityProperty(String databaseValue) {
        if (ViewUtils.isBlankOrNullString(databaseValue)) {
            return AppUtils.newArrayList();
        } else {
            // The TypeToken keeps the element type, so Gson builds ReferenceItem objects, filling
            // their fields by name, instead of generic maps.
            Type listType = new TypeToken<List<ReferenceItem>>() {
            }.getType();
            try {
                return JsonConverter.getGson().fromJson(databaseValue, listType);
            } catch (JsonParseException jsonParseException) {
                Logger.errorFormat("convert json to ReferenceItem.{}", jsonParseException.getClass().getSimpleName());
                return AppUtils.newArrayList();
            }
        }
    }
}
