/*
 * Serves the shared JS requests named in Action: the init-info handshake, the supported API list,
 * the script-finished signal and user actions. handleJsCall dispatches on the action name.
 * INIT_INFO first parses documentInfo from the payload and hands it to the document callback, then
 * sets the mobile-net flag in the shared platform info and only after that replies through the
 * callback index. JS_EXECUTE_COMPLETE sets isJsComplete, which is never cleared here, and from
 * then on every resume pushes the talkback state to JS. The three callbacks are optional, and an
 * unset callback drops its event.
 */
package com.huawei.android.tips.common.jsbridge.module;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonParseException;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.jsbridge.JsInitInfoManager;
import com.huawei.android.tips.common.jsbridge.bean.DocumentInfo;
import com.huawei.android.tips.common.jsbridge.bean.UserAction;
import com.huawei.android.tips.common.jsbridge.callback.DocumentInfoCallback;
import com.huawei.android.tips.common.jsbridge.callback.JsCompleteCallback;
import com.huawei.android.tips.common.jsbridge.callback.UserActionCallback;
import com.huawei.android.tips.common.widget.webview.TipsWebView;

import ability.install.AppUtils;

import java.util.List;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * javascript module(common)
 * Common functions of company APP
 */
public class CommonJsModule extends JsModule {
    /**
     * Set only through the public setters and each may stay null; a null callback means that event
     * is not forwarded to the host.
     */
    private DocumentInfoCallback documentInfoCallback;
    private UserActionCallback userActionCallback;
    private JsCompleteCallback completeCallback;

    /**
     * Becomes true on JS_EXECUTE_COMPLETE and is never reset; onResume uses it so no talkback
     * event reaches a page whose script has not finished.
     */
    private boolean isJsComplete;

    /**
     * common request
     */
    public enum Action {
        INIT_INFO,
        GET_API_LIST,
        JS_EXECUTE_COMPLETE,
        ON_USER_ACTION
    }

    @Override
    protected void onResume(@NonNull LifecycleOwner owner) {
        super.onResume(owner);
        // Resumes before the script reports completion send nothing; later, each resume re-reads
        // the accessibility state and sends it again.
        if (!isJsComplete) {
            return;
        }
        // resume后查看无障碍服务是否开启
        getBridgeOpt().ifPresent(TalkbackStateConsumer.INSTANCE);
    }

    @Override
    public List<String> getSupportActionList() {
        // Action names come out in declaration order, e.g. "INIT_INFO" first; handleJsCall turns
        // them back into constants with Action.valueOf, so the two must stay in step.
        List<String> result = AppUtils.newArrayList();
        for (Action item : Action.values()) {
            result.add(item.name());
        }
        return result;
    }

    @Override
    public void handleJsCall(@NonNull String action, String param, String callbackIndex) {
        // Action.valueOf matches exact, case-sensitive constant names; any other string throws
        // IllegalArgumentException out of this method.
        switch (Action.valueOf(action)) {
            case INIT_INFO:
                // 获取初始化信息
                handleInitInfo(callbackIndex, param);
                break;
            case GET_API_LIST:
                // 获取jssdk支持的接口列表
                handleGetApiList(callbackIndex);
                break;
            case JS_EXECUTE_COMPLETE:
                // js执行完成
                handleJsExecuteComplete();
                break;
            case ON_USER_ACTION:
                // 用户操作
                handleUserAction(param, callbackIndex);
                break;
            default:
                break;
        }
    }

    private void handleUserAction(String param, String callbackIndex) {
        // Blank or null payloads are dropped and the user-action callback is not called.
        if (ViewUtils.isBlankOrNullString(param)) {
            return;
        }
        UserAction userAction = null;
        // Malformed JSON is logged and leaves userAction null, so the check below returns early
        // both on a parse failure and on a null result.
        try {
            userAction = JsonConverter.getGson().fromJson(param, UserAction.class);
        } catch (JsonParseException e) {
            Logger.error("convert UserAction failed");
        }
        if (userAction == null) {
            return;
        }
        // The callback receives the index of the JS call that produced this action.
        userAction.setCallbackIndex(callbackIndex);
        // 透传给外部
        Optional.ofNullable(userActionCallback).ifPresent(new UserActionConsumer(userAction));
    }

    private void handleJsExecuteComplete() {
        // The flag is set even when no completion callback is registered.
        isJsComplete = true;
        Optional.ofNullable(completeCallback).ifPresent(JsCompleteCallback::onJsComplete);
    }

    /**
     * Document info is extracted first, and any failure there is caught inside extraDocumentInfo,
     * so the init reply is still sent.
     */
    private void handleInitInfo(String callbackIndex, String data) {
        // 获取js提供的文档入参
        extraDocumentInfo(data);

        // Without an attached bridge nothing is replied and the mobile-net flag is not recomputed.
        getBridgeOpt().ifPresent(tipsJsBridge -> {
                // 处理是否允许用移动网络播放视频
                handleAllowMobileNet();
                // 透传初始化信息
                tipsJsBridge.callJsWithCallbackIndex(
                        callbackIndex, JsInitInfoManager.getInstance().getInitInfo(), 0
                );
        });
    }

    /**
     * Picks the allowMobileNet value sent with the init info: true for local file pages, true on
     * any network other than cellular, otherwise the mobile-net switch value, where a null
     * LiveData or null value gives false. Example: on cellular with the switch never set, the page
     * receives false.
     */
    private void handleAllowMobileNet() {
        // 检查前置条件
        if (getTipsWebViewOpt().map(TipsWebView::isFileUrl).orElse(false)) {
            JsInitInfoManager.getPlatformInfo().setAllowMobileNet(true);
            return;
        }
        if (NetUtils.getNetWorkType(ActivityManagerHelper.getApplication()) != NetUtils.NetWorkType.CELLULAR) {
            JsInitInfoManager.getPlatformInfo().setAllowMobileNet(true);
            return;
        }
        MutableLiveData<Boolean> data = JsInitInfoManager.getInstance().getMobileNetSwitchLiveData();
        JsInitInfoManager.getPlatformInfo().setAllowMobileNet(
                Optional.ofNullable(data).map(LiveData::getValue).orElse(false)
        );
    }

    private void handleGetApiList(String callbackIndex) {
        // 透传所有由jssdk处理的接口列表
        getBridgeOpt().ifPresent(new ActionListConsumer(callbackIndex));
    }

    /**
     * Reads the "documentInfo" object of the INIT_INFO payload; a blank payload skips this, while
     * bad JSON or a missing object throws JSONException, which is only logged.
     */
    private void extraDocumentInfo(String data) {
        if (ViewUtils.isBlankOrNullString(data)) {
            return;
        }
        try {
            String documentInfo = "documentInfo";
            JSONObject jsonObject = new JSONObject(data);
            JSONObject documentJson = jsonObject.getJSONObject(documentInfo);
            // optString returns an empty string for absent keys, so missing fields reach
            // DocumentInfo as "" rather than null.
            String funNum = documentJson.optString("funNum");
            String resourceType = documentJson.optString("resourceType");
            String subTitle = documentJson.optString("subtitle");
            String jsSdkVersion = documentJson.optString("jsSdkVersion");
            String forwardApp = documentJson.optString("forwardApp");
            // The page reports whether it adapts to dark mode and force-dark is the inverse, so an
            // absent key (default false) turns force-dark on.
            boolean isForceDarkMode = !documentJson.optBoolean("isAdaptedDarkMode", false);
            // The SDK version is written into the shared init info here, before handleInitInfo
            // sends that init info back to JS.
            JsInitInfoManager.getInstance().getInitInfo().getDocumentInfo().setJsSdkVersion(jsSdkVersion);
            DocumentInfo documentInfo1 = new DocumentInfo(
                    funNum, resourceType, subTitle, jsSdkVersion, isForceDarkMode
            );
            documentInfo1.setForwardApp(forwardApp);
            // 透传给外部
            Optional.ofNullable(documentInfoCallback)
                    .ifPresent(new DocumentInfoDispatchConsumer(this, documentInfo1));
        } catch (JSONException e) {
            Logger.error("JSONException");
        } catch (Exception e) {
            // 不能影响整个初始化流程
            Logger.error("Exception");
        }
    }

    /**
     * Sets document info callback
     *
     * @param documentInfoCallback the document info callback
     */
    public void setDocumentInfoCallback(DocumentInfoCallback documentInfoCallback) {
        this.documentInfoCallback = documentInfoCallback;
    }

    /**
     * Sets js execute complete callback
     *
     * @param completeCallback the js complete callback
     */
    public void setCompleteCallback(JsCompleteCallback completeCallback) {
        this.completeCallback = completeCallback;
    }

    /**
     * Sets user action callback
     *
     * @param userActionCallback the user action callback
     */
    public void setUserActionCallback(UserActionCallback userActionCallback) {
        this.userActionCallback = userActionCallback;
    }
}
