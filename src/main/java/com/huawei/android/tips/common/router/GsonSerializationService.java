package com.huawei.android.tips.common.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.JsonSyntaxException;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * 实现 ARouter 可用时候的序列化接口
 *
 */
@Route(path = "/common/SerializationService/gson")
public class GsonSerializationService implements SerializationService {
    /**
     * 参数转换
     *
     * @param text 待转换的字符串
     * @param clazz 转换的对象Class
     * @param <T> 转换的类型
     * @return 该类型相应的对象值
     */
    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        // An empty Optional from JsonConverter becomes null.
        return JsonConverter.fromJson(text, clazz).orElse(null);
    }

    /**
     * Nothing to set up here; parsing uses JsonConverter's Gson.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * 参数转换
     *
     * @param instance 输入的对象值
     * @return 对象值相应的字符串
     */
    @Override
    public String object2Json(Object instance) {
        return JsonConverter.toJson(instance);
    }

    /**
     * 参数转换
     *
     * @param text 待转换的字符串
     * @param clazz 转换的对象Type
     * @param <T> 转换的类型
     * @return 该类型相应的对象值
     */
    @Override
    public <T> T parseObject(String text, Type clazz) {
        // Blank or null text returns null without calling Gson.
        if (ViewUtils.isBlankOrNullString(text)) {
            return null;
        }

        if (Objects.isNull(text)) {
            return null;
        }

        try {
            // Malformed JSON is logged and gives null. Other runtime exceptions propagate.
            return JsonConverter.getGson().fromJson(text, clazz);
        } catch (JsonSyntaxException | IllegalStateException e) {
            Logger.errorWithCause("json string convert to object failed.", e);
            return null;
        }
    }
}
