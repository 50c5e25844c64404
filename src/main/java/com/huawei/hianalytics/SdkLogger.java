/*
 * Writes SDK log messages to Android's Log under one tag, prefixing each message with its caller
 * tag. Long text is split into 3000-character pieces, each written as a separate entry. isLoggable
 * is a separate gate that the print methods do not consult, so callers check it first.
 */
package com.huawei.hianalytics;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

public class SdkLogger {

    /**
     * Logging is off until enabled is set. After that, only levels at or above minLevel (INFO by
     * default) pass isLoggable.
     */
    public boolean enabled = false;
    public int minLevel = Log.INFO;
    public String defaultTag = "FormalHASDK";


    public boolean isLoggable(int level) {
        return enabled && level >= minLevel;
    }

    /**
     * A 7000-character msg gives forNum 3. The first pass writes 0–3000 and the second 3000–6000,
     * leaving length at 9000. The third pass takes the else branch, writes 6000–7000 and stops. An
     * empty msg still writes one empty entry. Levels other than DEBUG, ERROR and WARN are written
     * as INFO.
     */
    public final void printChunked(int level, String tag, String msg) {
        int length = 3000;
        // msg must not be null, since its length is taken before anything else.
        int MAX_LENGTH = msg.length();
        int forNum = MAX_LENGTH / length + 1;
        int begin = 0;

            for (int i = 0; i < forNum; i++) {
                if (MAX_LENGTH > length) {
                    switch (level) {
                        case Log.DEBUG:
                            Log.d(tag, msg.substring(begin, length));
                            break;
                        case Log.ERROR:
                            Log.e(tag, msg.substring(begin, length));
                            break;
                        case Log.WARN:
                            Log.w(tag, msg.substring(begin, length));
                            break;
                        case Log.INFO:
                        default:
                            Log.i(tag, msg.substring(begin, length));
                            break;
                    }
                    begin = length;
                    length += 3000;
                } else {
                    switch (level) {
                        case Log.DEBUG:
                            Log.d(tag, msg.substring(begin, MAX_LENGTH));
                            break;
                        case Log.ERROR:
                            Log.e(tag, msg.substring(begin, MAX_LENGTH));
                            break;
                        case Log.WARN:
                            Log.w(tag, msg.substring(begin, MAX_LENGTH));
                            break;
                        case Log.INFO:
                        default:
                            Log.i(tag, msg.substring(begin, MAX_LENGTH));
                            break;
                    }
                    // the last part has been printed
                    break;
                }
            }
    }

    public void print(int level, String tag, String msg) {
        String text = BdEventHelper.concat(tag, "==> ", msg);
        // An empty defaultTag falls back to the built-in tag, so output never goes under an empty
        // tag.
        if (TextUtils.isEmpty(defaultTag)) {
            printChunked(level, "FormalHASDK", text);
        } else {
            printChunked(level, defaultTag, text);
        }
    }

    /**
     * Same as print, but the message reads tag==> subTag|msg.
     */
    public void printWithSubTag(int level, String tag, String subTag, String msg) {

        if (TextUtils.isEmpty(defaultTag)) {
            printChunked(level, "FormalHASDK", tag + "==> " + subTag + "|" + msg);
        } else {
            printChunked(level, defaultTag, tag + "==> " + subTag + "|" + msg);
        }
    }
}
