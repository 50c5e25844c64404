/*
 * Converts between JSON text and objects through one Gson instance built with default settings.
 * The read methods turn a null result or a parse failure into an empty Optional and log the
 * failure. toJson turns null input or a failure into "", so callers get no exceptions from these
 * conversion errors.
 */
package com.huawei.android.tips.base.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.Optional;

/**
 * Json转换器，主要将json转换为对应的对象类型，和将对象类型转换为对应的json数据
 */
public class JsonConverter {

    /**
     * Built once and shared by every method and by getGson callers, so all of them use the same
     * configuration.
     */
    private static final Gson gson = new GsonBuilder().create();

    /**
     * 将json字符串转换为指定类型的对象，该类型不能是参数化类型
     * @param <T> 转换对象类型
     * @param json json字符串
     * @param clazz 转换类型的类对象
     * @return 将数据转换为对应的类型对象
     */
    public static <T> Optional<T> fromJson(String json, Class<? extends T> clazz) {
        // json is not checked here; for a null string Gson returns null, which ofNullable maps to
        // an empty Optional.
        if (clazz == null) {
            return Optional.empty();
        }
        try {
            return Optional.ofNullable(gson.fromJson(json, clazz));
        } catch (JsonParseException | IllegalStateException e) {
            // Only the exception's class name is logged, not its message.
            Logger.errorFormat("json string convert to object failed.{}", e.getClass().getSimpleName());
            return Optional.empty();
        }
    }

    /**
     * 将json字符串转换为指定类型的对象，该类型可以是参数化类型
     * @param <T> 转换对象类型
     * @param json json字符串
     * @param type 转换类型
     * @return 将数据转换为对应的类型对象
     */
    public static <T> Optional<T> fromJsonType(String json, Type type) {
        // Unlike fromJson, blank input is rejected before Gson sees it.
        if (ViewUtils.isBlankOrNullString(json)) {
            return Optional.empty();
        }
        if (Objects.isNull(type)) {
            return Optional.empty();
        }
        try {
            // Use this method when the target is generic, for example a Type built with Gson's
            // TypeToken for a List of some element class.
            return Optional.ofNullable(gson.fromJson(json, type));
        } catch (JsonSyntaxException | IllegalStateException e) {
            Logger.errorWithCause("json string convert to object failed.", e);
            return Optional.empty();
        }
    }

    /**
     * 获取Gson实例对象
     * @return Gson实例对象
     */
    public static Gson getGson() {
        return gson;
    }

    /**
     * 将java对象转换为json数据
     * @param t 实例对象
     * @return json数据，如果输入参数为null，则返回空字符串，否则为json数据
     */
    public static String toJson(Object t) {
        // Null input returns "" directly instead of the text Gson would write for null.
        if (t == null) {
            return "";
        }
        try {
            return gson.toJson(t);
        } catch (JsonParseException | IllegalStateException e) {
            Logger.errorFormat("object convert to json string failed.{}", e.getClass().getSimpleName());
            return "";
        }
    }
}
