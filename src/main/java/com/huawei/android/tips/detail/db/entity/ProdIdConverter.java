/*
 * Stores a product id list in one string column as JSON and reads it back with Gson, as a greenDAO
 * property converter. An empty list is written as an empty string, and a blank column or
 * unparsable JSON reads back as a new empty list.
 */
package com.huawei.android.tips.detail.db.entity;

import ability.install.AppUtils;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 产品ID列表与数据库JSON字符串之间的转换器
 */
public class ProdIdConverter implements PropertyConverter<List<String>, String> {
    @Override
    public String convertToDatabaseValue(List<String> prodIdList) {
        if (AppUtils.isCollectionEmpty(prodIdList)) {
            return "";
        } else {
            return JsonConverter.toJson(prodIdList);
        }
    }

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (ViewUtils.isBlankOrNullString(databaseValue)) {
            return AppUtils.newArrayList();
        } else {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            try {
                return JsonConverter.getGson().fromJson(databaseValue, listType);
            } catch (JsonParseException jsonParseException) {
                // Only the exception's class name is logged, not the stored value; exceptions
                // other than JsonParseException propagate.
                Logger.errorFormat("convert json to List.{}", jsonParseException.getClass().getSimpleName());
                return AppUtils.newArrayList();
            }
        }
    }
}
