// Stand-in: the HiAnalytics framework's log facade; it prints through the SDK's own SdkLogger.
package com.huawei.hianalytics.util.log;

import android.util.Log;

import com.huawei.hianalytics.SdkLogger;

import java.util.Locale;

public final class HiLog {
    public static final SdkLogger LOGGER = new SdkLogger();

    private HiLog() {
    }

    private static void log(int level, String tag, String msg, Object... args) {
        if (!LOGGER.isLoggable(level)) {
            return;
        }
        String text = args == null || args.length == 0 ? String.valueOf(msg)
                : String.format(Locale.ROOT, String.valueOf(msg), args);
        LOGGER.print(level, tag, text);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void debug(String tag, String msg, Object... args) {
        log(Log.DEBUG, tag, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        log(Log.INFO, tag, msg, args);
    }

    public static void infoFormat(String tag, String msg, Object... args) {
        log(Log.INFO, tag, msg, args);
    }

    public static void infoMessage(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg, Object... args) {
        log(Log.WARN, tag, msg, args);
    }

    public static void warnMessage(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public static void warningFormat(String tag, String msg, Object... args) {
        log(Log.WARN, tag, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        log(Log.ERROR, tag, msg, args);
    }

    public static void errorWithCode(String tag, String code, String msg) {
        log(Log.ERROR, tag, code + " " + msg);
    }
}
