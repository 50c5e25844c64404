package com.huawei.hianalytics;

import android.text.TextUtils;

import com.huawei.hianalytics.util.log.HiLog;

public final class ValueValidator {
    private ValueValidator() {
    }

    /**
     * A value is valid when it is not empty and at most maxLength characters long.
     */
    public static boolean isValid(String name, String value, int maxLength) {
        if (TextUtils.isEmpty(value) || value.length() > maxLength) {
            HiLog.w("ValueValidator", "invalid value of " + name);
            return false;
        }
        return true;
    }
}
