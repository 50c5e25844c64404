/*
 * Applied to a UserActionCallback through Optional.ifPresent, passes it the user action fixed at
 * construction; CommonJsModule creates one for each parsed ON_USER_ACTION call.
 */
package com.huawei.android.tips.common.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.bean.UserAction;
import com.huawei.android.tips.common.jsbridge.callback.UserActionCallback;

import java.util.function.Consumer;

/**
 * 将用户操作传给回调
 */
public final class UserActionConsumer implements Consumer {
    public final UserAction userAction;

    public UserActionConsumer(UserAction userAction) {
        this.userAction = userAction;
    }

    @Override
    public void accept(Object value) {
        UserAction userAction1 = userAction;
        ((UserActionCallback) value).onUserAction(userAction1);
    }
}
