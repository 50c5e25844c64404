// Stand-in: the HiAnalytics framework's log tag maker.
package com.huawei.hianalytics.log;

public final class LogTag {
    private LogTag() {
    }

    public static String get(Class<?> clazz) {
        return "HiAnalytics/" + clazz.getSimpleName();
    }
}
