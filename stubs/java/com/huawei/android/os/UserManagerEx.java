// Stand-in: the phone maker's user-manager API. A plain phone has no hidden spaces.
package com.huawei.android.os;

import android.os.UserManager;

import com.huawei.android.content.pm.UserInfoEx;

public final class UserManagerEx {
    private UserManagerEx() {
    }

    public static UserInfoEx getUserInfoEx(UserManager userManager, int userId) {
        return userManager == null ? null : new UserInfoEx(userId);
    }

    public static boolean isHwHiddenSpace(UserInfoEx userInfo) {
        return false;
    }

    public static boolean isAdminUser(UserManager userManager) {
        return userManager != null && userManager.isSystemUser();
    }
}
