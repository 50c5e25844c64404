/*
 * Base class with a cached hardware serial lookup that stores its result in ConfigCenter's shared
 * device info.
 */
package com.huawei.hianalytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hianalytics.util.log.HiLog;
import com.huawei.hianalytics.util.DeviceUtil;

/**
 * SN 信息
 */
public abstract class SerialProvider {
    public final String getSerial(Context context) {
        DeviceInfo2 deviceInfo2 = ConfigCenter.getInstance().deviceInfo;
        // The cache test is emptiness, so a lookup that produced an empty string, including one
        // with a null context, is retried on the next call.
        if (TextUtils.isEmpty(deviceInfo2.serial)) {
            String serial = "";
            if (context != null) {
                HiLog.d(DeviceIds.logTag, "getSerial : is executed.");
                if (DeviceUtil.checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                    try {
                        serial = Build.getSerial();
                    } catch (SecurityException e) {
                        HiLog.e(DeviceIds.logTag, "getSerial() Incorrect permissions!");
                    }
                    // The platform's "unknown" value, in any letter case, is treated as having no
                    // serial.
                    if (serial.equalsIgnoreCase("unknown")) {
                        serial = "";
                    }
                }
            }
            deviceInfo2.serial = serial;
        }
        return deviceInfo2.serial;
    }

}
