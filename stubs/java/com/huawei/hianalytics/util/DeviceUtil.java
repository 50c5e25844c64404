// Stand-in: the HiAnalytics framework's device helper (permissions, system properties, locale, network).
package com.huawei.hianalytics.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.Locale;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isMagicSix() {
        return !getSystemProperty("ro.build.version.magic", "").isEmpty();
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, defaultValue);
            return value == null ? defaultValue : value.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        }
    }

    public static String getSystemCXX(String key, String defaultValue) {
        return getSystemProperty(key, defaultValue);
    }

    public static String getEmuiVersion() {
        return getSystemProperty("ro.build.version.emui", "");
    }

    public static String getSystemRomVer() {
        return Build.DISPLAY;
    }

    public static String getNetworkType(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    public static String getLang(Context context) {
        Locale locale = context == null ? Locale.getDefault()
                : context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }
}
