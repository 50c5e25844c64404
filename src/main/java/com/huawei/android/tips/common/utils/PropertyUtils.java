package com.huawei.android.tips.common.utils;

import android.content.Context;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Properties;

/**
 * 操作资源文件
 */
public class PropertyUtils {
    /**
     * Both files are loaded once, at class initialization. If an asset cannot be read, its
     * Properties stays empty and every lookup returns "".
     */
    private static final Properties tipsProperties = loadProperties("tips.properties");
    private static final Properties grsAreaMapProperties = loadProperties("grs_area_map_country.properties");

    /**
     * 获取grs map区域配置文件，grs_area_map_country.properties
     *
     * @param key get value from grs area map properties
     * @return get value from grs area map properties
     */
    public static String getGrsAreaMapProperty(String key) {
        Logger.info("propertyKey : " + key);
        if (ViewUtils.isBlankOrNullString(key) || Objects.isNull(grsAreaMapProperties)) {
            Logger.warn("key is blank or tips properties is null");
            return "";
        }
        // Values are trimmed. A missing key yields "", never null.
        return grsAreaMapProperties.getProperty(key, "").trim();
    }

    /**
     * 获取tips.properties配置文件
     *
     * @param key get value from tips properties
     * @return get value from tips properties
     */
    public static String getTipsProperty(String key) {
        if (ViewUtils.isBlankOrNullString(key) || Objects.isNull(tipsProperties)) {
            Logger.warn(" key is blank or tips properties is null");
            return "";
        }
        return tipsProperties.getProperty(key, "").trim();
    }

    /**
     * 获取tips.properties配置，为空时返回默认值
     *
     * @param key get value from tips properties
     * @param defaultValue value returned when the property is blank
     * @return value from tips properties or default value
     */
    public static String getTipsPropertyOrDefault(String key, String defaultValue) {
        String value = getTipsProperty(key);
        // A blank value, including one that is blank only after trimming, gives defaultValue.
        return ViewUtils.isBlankOrNullString(value) ? defaultValue : value;
    }

    /**
     * 加载配置文件
     *
     * @param fileName 文件名
     * @return 配置文件
     */
    public static Properties loadProperties(String fileName) {
        Properties properties = new Properties();
        if (ViewUtils.isBlankOrNullString(fileName)) {
            return properties;
        }
        Context context = ActivityManagerHelper.getApplication();
        // The stream closes on every path. A failure while opening it, including a null
        // application, goes to the catches below, and whatever was loaded so far is returned.
        try (InputStream in = context.getAssets().open(fileName)) {
            properties.load(in);
        } catch (IOException e) {
            Logger.error("getProperties fail");
        } catch (Exception e) {
            Logger.error(e.getClass().getSimpleName());
        }
        return properties;
    }
}
