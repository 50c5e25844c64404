package com.huawei.android.tips.common.jsbridge.callback;

import com.huawei.android.tips.common.jsbridge.bean.UserAction;

/**
 * The interface User action callback is call when the user performs an action
 *
 */

public interface UserActionCallback {
    /**
     * The callback is triggered when user performs action
     */
    void onUserAction(UserAction userAction);
}
