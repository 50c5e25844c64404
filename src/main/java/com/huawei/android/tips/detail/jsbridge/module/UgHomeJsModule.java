/*
 * Connects the user-guide home web page to native callbacks supplied at construction. The page's
 * ON_DOCUMENT_EXCEPTION call is parsed as a DocumentExceptionInfo and, for type "CONNECT",
 * triggers the exception callback through the main-thread helper. User actions, after onCreate
 * hands this module to the bridge, arrive through dispatchUserAction and are parsed into a
 * UgHomeItemNavigation for the click listener. Either listener may be null, in which case its
 * events are dropped.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import ability.install.AppUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonParseException;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.jsbridge.bean.DocumentExceptionInfo;
import com.huawei.android.tips.common.jsbridge.bean.UserAction;
import com.huawei.android.tips.common.jsbridge.module.JsModule;
import com.huawei.android.tips.detail.jsbridge.model.UgHomeItemNavigation;

import java.util.List;
import java.util.Objects;

/**
 * 用户指南ToA的Js操作
 *
 */
public class UgHomeJsModule extends JsModule {
    private OnUgHomeItemClickListener onUgHomeItemClickListener;

    private OnUgHomeJsExceptionCallback onUgHomeJsExceptionCallback;

    /**
     * 构造函数注入依赖
     *
     * @param onUgHomeItemClickListener 用户指南item点击回调
     * @param onUgHomeJsExceptionCallback 用户指南ToA js异常回调
     */
    public UgHomeJsModule(OnUgHomeItemClickListener onUgHomeItemClickListener,
                          OnUgHomeJsExceptionCallback onUgHomeJsExceptionCallback) {
        this.onUgHomeItemClickListener = onUgHomeItemClickListener;
        this.onUgHomeJsExceptionCallback = onUgHomeJsExceptionCallback;
    }

    /**
     * 用户指南item点击监听
     *
     */
    public interface OnUgHomeItemClickListener {
        /**
         * 点击回调
         *
         * @param ugHomeItemNavigation 用户指南item点击
         */
        void onClick(UgHomeItemNavigation ugHomeItemNavigation);
    }

    /**
     * 用户指南ToA js异常回调
     */
    public interface OnUgHomeJsExceptionCallback {
        /**
         * 连接异常重刷数据
         */
        void onConnectException();
    }

    /**
     * Its only constant is also the single entry returned by getSupportActionList.
     */
    public enum Action {
        /**
         * ToA上报的异常事件
         */
        ON_DOCUMENT_EXCEPTION
    }

    @Override
    public void handleJsCall(@NonNull String action, String args, String callback) {
        // valueOf throws IllegalArgumentException for any other name; the callback index is not
        // read.
        Action jsAction = Action.valueOf(action);
        if (jsAction == Action.ON_DOCUMENT_EXCEPTION) {
            handleDocumentException(args);
        }
    }

    @Override
    public List<String> getSupportActionList() {
        List<String> actions = AppUtils.newArrayList();
        for (Action action : Action.values()) {
            actions.add(action.name());
        }
        return actions;
    }

    @Override
    protected void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
        super.onCreate(lifecycleOwner);
        // Hands this module to a UgHomeUserActionRegistrar applied to the bridge; without a bridge
        // nothing is registered.
        getBridgeOpt().ifPresent(new UgHomeUserActionRegistrar(this));
    }

    private void handleDocumentException(String exception) {
        if (ViewUtils.isBlankOrNullString(exception)) {
            return;
        }

        // Stays null if parsing throws, and the null check below also covers a null result from
        // Gson.
        DocumentExceptionInfo documentExceptionInfo = null;
        try {
            documentExceptionInfo = JsonConverter.getGson()
                    .fromJson(exception, DocumentExceptionInfo.class);
        } catch (JsonParseException exp) {
            Logger.errorFormat("convert DocumentExceptionInfo failed. {}",
                    exp.getClass().getSimpleName());
        }

        if (documentExceptionInfo == null) {
            return;
        }

        // Only the exact, case-sensitive type "CONNECT" is acted on; a null type or any other
        // value is ignored.
        if (!Objects.equals(documentExceptionInfo.getType(), "CONNECT")) {
            return;
        }

        if (this.onUgHomeJsExceptionCallback != null) {
            // The listener is handed to ThreadUtils.runOnMainThread rather than called directly on
            // the thread that delivered the JS call.
            ThreadUtils.runOnMainThread(() -> onUgHomeJsExceptionCallback.onConnectException());
        }
    }

    private void handleUserAction(UserAction userAction) {
        if (userAction == null) {
            return;
        }

        // With no listener, args are not parsed at all; malformed args are logged and no click is
        // delivered.
        if (onUgHomeItemClickListener != null) {
            try {
                UgHomeItemNavigation ugHomeItemNavigation =
                        JsonConverter.getGson().fromJson(userAction.getArgs(), UgHomeItemNavigation.class);
                onUgHomeItemClickListener.onClick(ugHomeItemNavigation);
            } catch (JsonParseException exp) {
                Logger.errorFormat("convert UgHomeItemNavigation failed. {}", exp.getClass().getSimpleName());
            }
        }
    }

    /**
     * Static entry forwarding to the private handleUserAction, where a null action is ignored.
     */
    public static void dispatchUserAction(UgHomeJsModule module, UserAction userAction) {
        module.handleUserAction(userAction);
    }
}
