/*
 * Base for per-page jump parameters, whose subclasses name their target page through getLinkPage.
 * Values live in a local map until setBundle is called. After that every getter and put goes to
 * the JumpBundle, and the local map and outJump field are ignored. isExternalJump checks the
 * out-jump flag, the "caller" value and the "type" value against three fixed sets.
 */
package com.huawei.android.tips.common.router;

import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * 跳转参数
 *
 */
public abstract class JumpParams {
    /**
     * Each entry is passed through ViewUtils.toLowerCaseSafe, the same step applied to the caller
     * before lookup, so mixed-case names compare consistently.
     */
    private static final Set<String> allowedCallers = new HashSet<>();

    /**
     * A subset of allowedCallers whose out jumps count as external unless the jump type is
     * excluded.
     */
    private static final Set<String> trustedCallers = new HashSet<>();

    /**
     * Jump types that stop a trusted caller's out jump from counting as external.
     */
    private static final Set<Integer> excludedTypes = new HashSet<>();

    static {
        allowedCallers.add(ViewUtils.toLowerCaseSafe("com.huawei.tips"));
        allowedCallers.add(ViewUtils.toLowerCaseSafe("com.huawei.hiassistant.HiAssistantApp"));
        allowedCallers.add(ViewUtils.toLowerCaseSafe("com.huawei.hiassistantoversea"));
        allowedCallers.add(ViewUtils.toLowerCaseSafe("com.huawei.vassistant"));
        allowedCallers.add(ViewUtils.toLowerCaseSafe("com.huawei.search"));
        allowedCallers.add(ViewUtils.toLowerCaseSafe("com.huawei.phoneservice"));
        allowedCallers.add(ViewUtils.toLowerCaseSafe("com.huawei.ohos.suggestion"));
        allowedCallers.add(ViewUtils.toLowerCaseSafe("com.huawei.android.launcher"));
        allowedCallers.add(ViewUtils.toLowerCaseSafe("com.huawei.ohos.famanager"));
        allowedCallers.add("tipspush");
        allowedCallers.add("hwtipspush");
        allowedCallers.add("deeplink");
        allowedCallers.add("mh");
        trustedCallers.add(ViewUtils.toLowerCaseSafe("com.huawei.tips"));
        trustedCallers.add(ViewUtils.toLowerCaseSafe("com.huawei.android.launcher"));
        trustedCallers.add(ViewUtils.toLowerCaseSafe("com.huawei.ohos.famanager"));
        excludedTypes.add(40);
        excludedTypes.add(42);
        excludedTypes.add(43);
        excludedTypes.add(44);
        excludedTypes.add(2);
    }

    /** 参数成员 */
    private final Map<String, Object> params = new HashMap<>();

    /** 参数成员 */
    private JumpBundle bundle;

    /** 标识该跳转是否为外跳 */
    private boolean outJump = false;

    protected abstract LinkPage getLinkPage();

    /**
     * 获取key对应的value，然后转换成布尔类型
     *
     * @param key 字符串参数key
     * @return 布尔值
     */
    public boolean getBoolean(String key) {
        // When a bundle is set, only the bundle answers, even if params holds the key.
        if (bundle != null) {
            return bundle.getBoolean(key);
        }
        Object value = params.get(key);
        if (value == null) {
            return false;
        }
        return Boolean.parseBoolean(String.valueOf(value));
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        if (bundle != null) {
            return bundle.getBooleanOrDefault(key, defaultValue);
        }
        Object value = params.get(key);
        if (value == null) {
            return defaultValue;
        }
        return Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * 获取caller参数值
     *
     * @return 字符串参数 caller 的值
     */
    public String getCaller() {
        return getString("caller");
    }

    /**
     * 获取from参数值
     *
     * @return 字符串参数 from 的值
     */
    public String getFrom() {
        return getString("from");
    }

    /**
     * 获取key对应的value，然后转换成对象
     *
     * @param key 字符串参数key
     * @param <T> 转换的对象类型
     * @param clazz 对象类型
     * @return 对象值
     */
    public <T> Optional<T> getObject(String key, Class<T> clazz) {
        if (bundle != null) {
            return bundle.getObject(key, clazz);
        }
        Object value = params.get(key);
        if (value == null || value.getClass().isPrimitive()) {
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
        if (bundle != null) {
            return bundle.getString(key);
        }
        return Optional.ofNullable(params.get(key)).map(String::valueOf).orElse("");
    }

    /**
     * 跳转类型
     *
     * @return 跳转类型
     */
    public int getType() {
        // A missing type gives 0 in both branches, because the bundle's getInt also returns 0 for
        // an absent key.
        int value = 0;
        if (bundle != null) {
            return bundle.getInt("type");
        }
        Object obj = params.get("type");
        if (obj != null) {
            value = ViewUtils.toInt(obj);
        }
        return value;
    }

    /**
     * 是否为外部跳转
     *
     * @return 是否为外部跳转
     */
    public boolean isExternalJump() {
        // 校验 caller 值的合法性
        boolean callerAllowed = allowedCallers.contains(ViewUtils.toLowerCaseSafe(getCaller()));
        // 受信任的 caller
        boolean callerTrusted = trustedCallers.contains(ViewUtils.toLowerCaseSafe(getCaller()));
        // Because && binds tighter than ||, the result is outJump && (!allowed || (trusted &&
        // !excluded)). For an out jump, an unlisted caller gives true and an allowed but untrusted
        // caller gives false. A trusted caller gives true unless its type is excluded, so type 40
        // gives false and type 1001 gives true.
        boolean typeExcluded = excludedTypes.contains(getType());

        // caller 值非法的按照外部跳转处理
        // caller 值合法时，仅受信任且类型未排除的按照外部跳转处理
        return isOutJump() && (!callerAllowed || callerTrusted && !typeExcluded);
    }

    /**
     * 是否是外部跳转
     *
     * @return 如果是外部跳转则返回true，否则返回false
     */
    public boolean isOutJump() {
        // With a bundle, the flag comes from its "isOutJump" key and setOutJump has no effect.
        // Without one, the field is used, and it is false by default.
        if (bundle != null) {
            return bundle.getBoolean("isOutJump");
        }
        return outJump;
    }

    /**
     * 参数添加
     *
     * @param key 参数key
     * @param value 对应的value
     */
    public void put(String key, Object value) {
        // Null keys and null values are dropped without notice, so put can never clear an entry.
        if (key == null || value == null) {
            return;
        }
        if (bundle != null) {
            bundle.put(key, value);
            return;
        }
        // 基本数据类型或者String保持原样, 其他的转换成json字符串
        if (value.getClass().isPrimitive() || value instanceof String) {
            params.put(key, value);
        } else {
            params.put(key, JsonConverter.getGson().toJson(value));
        }
    }

    /**
     * After this call all reads and writes go to the bundle. Values already put into params are
     * not copied over.
     */
    void setBundle(JumpBundle theBundle) {
        this.bundle = theBundle;
    }

    void setOutJump(boolean isOutJump) {
        this.outJump = isOutJump;
    }

    /**
     * 跳转类型
     *
     * @param type 跳转类型
     */
    public void setType(int type) {
        put("type", type);
    }
}
