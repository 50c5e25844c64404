/*
 * Consumer that delivers one fixed UserAction to each UserActionCallback it is applied to;
 * TipsJsBridge.onUserAction applies it to every registered listener in the order they were added.
 */
package com.huawei.android.tips.common.jsbridge;

import com.huawei.android.tips.common.jsbridge.bean.UserAction;
import com.huawei.android.tips.common.jsbridge.callback.UserActionCallback;

import java.util.function.Consumer;

public final class UserActionDispatcher implements Consumer {
    public final UserAction action;

    @Override
    public final void accept(Object obj) {
        UserAction action = this.action;
        ((UserActionCallback) obj).onUserAction(action);
    }

    public UserActionDispatcher(UserAction action) {
        this.action = action;
    }
}
