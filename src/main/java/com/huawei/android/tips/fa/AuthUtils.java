/*
 * Reports, and keeps its name under shrinking via @Keep, whether the user has confirmed the
 * privacy statement.
 */
package com.huawei.android.tips.fa;

import androidx.annotation.Keep;

import com.huawei.android.tips.common.utils.AuthorizationPrefs;

@Keep
public class AuthUtils {
    private AuthUtils() {
    }

    @Keep
    public static boolean isInitConfirmed() {
        return AuthorizationPrefs.isStatementConfirmed();
    }
}
