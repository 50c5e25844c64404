// Stand-in: the phone maker's system-properties API. Reads Java system properties, else the default.
package com.huawei.android.os;

public final class SystemPropertiesEx {
    private SystemPropertiesEx() {
    }

    public static String get(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        String value = System.getProperty(key);
        // Here 1, yes and on give false; Android's getBoolean reads them as true.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(System.getProperty(key, ""));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
