/*
 * Holds jump parameters in a string-keyed map that the builder fills once. The getters fall back
 * instead of returning null, so a missing key gives false, 0, "", empty or the given default.
 * Strings are kept as they are, and other objects are stored as Gson JSON text, which getObject
 * parses back into a class. Once JumpParams has a bundle set, it sends all of its reads and writes
 * here.
 */
package com.huawei.android.tips.common.router;

import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * 跳转参数容器，利用ARouter传递跳转参数时，统一替换成该类型的对象值
 *
 */
public final class JumpBundle {
    private final Map<String, Object> values = new HashMap<>();

    private JumpBundle() {
    }

    public static JumpBundleBuilder builder() {
        return new JumpBundleBuilder();
    }

    /**
     * 获取key对应的value，然后转换成布尔类型
     *
     * @param key 字符串参数key
     * @return 布尔值
     */
    public boolean getBoolean(String key) {
        Object value = values.get(key);
        if (value == null) {
            return false;
        }
        // Boolean.parseBoolean ignores case, so a stored true, "true" or "TRUE" gives true. Any
        // other text, such as "1" or "yes", gives false.
        return Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * 获取key对应的value，然后转换成布尔类型，并指定默认值
     *
     * @param key 字符串参数key
     * @param defaultValue 默认值
     * @return 布尔值
     */
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        Object value = values.get(key);
        if (value == null) {
            return defaultValue;
        }
        // Parsing is the same as in getBoolean. The default is used only when the key is absent,
        // not when the value fails to parse.
        return Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * 获取数字类型参数的值
     *
     * @param key 参数key
     * @return 参数key对应的整数值
     */
    public int getInt(String key) {
        Object obj = values.get(key);
        if (obj == null) {
            return 0;
        }
        return ViewUtils.toInt(obj);
    }

    /**
     * 根据 key 获取值转换成目标对象类型的结果
     *
     * @param key 字符串参数key
     * @param clazz 对象类型
     * @param <T> 转换的对象类型
     * @return 对象值
     */
    public <T> Optional<T> getObject(String key, Class<T> clazz) {
        Object value = values.get(key);
        // An absent key or a null class gives empty. Otherwise the stored text, usually JSON
        // written by put, is handed to JsonConverter, which decides the result when the text does
        // not fit clazz.
        if (clazz == null || value == null || value.getClass().isPrimitive()) {
            return Optional.empty();
        }
        return JsonConverter.fromJson(String.valueOf(value), clazz);
    }

    /**
     * 获取字符串类型参数的值
     *
     * @param key 字符串参数key
     * @return 字符串参数key对应的字符串值
     */
    public String getString(String key) {
        // A missing key returns "", never null, and non-string values come back through
        // String.valueOf.
        return Optional.ofNullable(values.get(key)).map(String::valueOf).orElse("");
    }

    /**
     * 参数添加
     *
     * @param key 参数key
     * @param value 对应的value
     */
    public void put(String key, Object value) {
        // 基本数据类型或者String保持原样, 其他的转换成json字符串
        if (value.getClass().isPrimitive() || value instanceof String) {
            values.put(key, value);
        } else {
            values.put(key, JsonConverter.getGson().toJson(value));
        }
    }

    @Override
    public String toString() {
        return "JumpBundle = " + JsonConverter.toJson(values);
    }

    public static class JumpBundleBuilder {
        private final Map<String, Object> values = new HashMap<>();

        private JumpBundleBuilder() {
            // Every bundle from a fresh builder carries type 1001 unless type() or put("type",
            // ...) replaces it.
            values.put("type", 1001);
        }

        public JumpBundle build() {
            JumpBundle bundle = new JumpBundle();
            // Copying and then clearing lets the builder be reused. A second build() starts empty,
            // without the default type, so getInt("type") on that bundle returns 0.
            bundle.values.putAll(values);
            values.clear();
            return bundle;
        }

        public JumpBundleBuilder caller(String callerValue) {
            values.put("caller", callerValue);
            return this;
        }

        public JumpBundleBuilder from(String fromValue) {
            values.put("from", fromValue);
            return this;
        }

        public JumpBundleBuilder funNum(String funNumValue) {
            values.put("funNum", funNumValue);
            return this;
        }

        public JumpBundleBuilder needBackHome(boolean needBackHome) {
            values.put("needBackHome", needBackHome);
            return this;
        }

        public JumpBundleBuilder isOutJump(boolean isOutJump) {
            values.put("isOutJump", isOutJump);
            return this;
        }

        public JumpBundleBuilder put(String key, Object value) {
            // Null values are skipped, so the key keeps any earlier value.
            if (value == null) {
                return this;
            }
            // 基本数据类型或者String保持原样, 其他的转换成json字符串
            if (value.getClass().isPrimitive() || value instanceof String) {
                values.put(key, value);
            } else {
                values.put(key, JsonConverter.getGson().toJson(value));
            }
            return this;
        }

        public JumpBundleBuilder type(int typeValue) {
            values.put("type", typeValue);
            return this;
        }

        public JumpBundleBuilder url(String urlValue) {
            values.put("url", urlValue);
            return this;
        }
    }
}
