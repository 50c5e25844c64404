/*
 * Connects a TipsWebView to native code in both directions. injectNativeObject keeps a weak
 * reference to the view, registers this object as the page's nativeSdk object and enables a
 * CommonJsModule whose callbacks point back here. Page calls arrive in invoke, which turns the
 * camel-case method name into an action name and hands the call to the first enabled module that
 * lists that action. Module results come back through onJsComplete, onDocumentInfoReceive and
 * onUserAction and are passed on to the listener lists. Native calls to the page are formatted as
 * javascript: URLs and evaluated through EvaluateJsConsumer; they do nothing when no view is
 * reachable.
 */
package com.huawei.android.tips.common.jsbridge;

import ability.install.AppUtils;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonParseException;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.jsbridge.bean.DocumentInfo;
import com.huawei.android.tips.common.jsbridge.bean.JsCall;
import com.huawei.android.tips.common.jsbridge.bean.UserAction;
import com.huawei.android.tips.common.jsbridge.callback.DocumentInfoCallback;
import com.huawei.android.tips.common.jsbridge.callback.JsBridge;
import com.huawei.android.tips.common.jsbridge.callback.JsCompleteCallback;
import com.huawei.android.tips.common.jsbridge.callback.UserActionCallback;
import com.huawei.android.tips.common.jsbridge.module.CommonJsModule;
import com.huawei.android.tips.common.jsbridge.module.JsModule;
import com.huawei.android.tips.common.widget.webview.TipsWebView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

/**
 * JS桥触发器
 */
public class TipsJsBridge implements JsBridge, JsCompleteCallback, DocumentInfoCallback, UserActionCallback {
    /**
     * 原生SDK版本
     */
    public static final String NATIVE_SDK_VERSION = "1.0.4";
    /**
     * js执行成功返回码
     */
    public static final int CALLBACK_SUCCESS = 0;
    private static final String NATIVE_OBJECT_NAME = "nativeSdk";
    /**
     * Templates for native-to-page calls; the event or method name and the JSON parameters are
     * inserted as single-quoted string arguments.
     */
    private static final String NATIVE_CALL_JS_WITH_EVENT = "javascript:tipsSdk.event('%s','%s')";
    private static final String NATIVE_CALL_JS_WITH_METHOD_NAME = "javascript:tipsSdk.%s('%s')";
    /**
     * The callback template passes the index as a bare number. For example, name m, params {"a":1}
     * and index 3 give javascript:tipsSdk.callback('m','{"a":1}',3).
     */
    private static final String NATIVE_CALL_JS_WITH_CALLBACK_INDEX = "javascript:tipsSdk.callback('%s','%s',%d)";

    /**
     * Kept in the order modules were enabled. invoke dispatches to the first module whose action
     * list matches, so an earlier module wins when two modules claim the same action.
     */
    private List<JsModule> supportJsModules = AppUtils.newArrayList();

    /**
     * Union of the actions of all enabled modules, used only by getAllSupportActions; invoke
     * checks the modules' own lists instead.
     */
    private Set<String> supportActions = AppUtils.newHashSet();

    private List<JsCompleteCallback> completeCallbackList = AppUtils.newArrayList();

    private List<DocumentInfoCallback> documentCallbackList = AppUtils.newArrayList();

    private List<UserActionCallback> userActionCallbackList = AppUtils.newArrayList();

    /**
     * Weak references, so the bridge does not keep the view or the lifecycle owner alive. Once the
     * view is collected, calls to the page do nothing.
     */
    private WeakReference<TipsWebView> webViewReference;
    private WeakReference<Lifecycle> lifecycleWeakReference;

    /**
     * JS桥接触发器
     */
    public TipsJsBridge() {
    }

    /**
     * Registers this bridge as the CommonJsModule's complete, document-info and user-action
     * callback, so that module's events reach the listener lists.
     */
    private void enableDefaultJsModule() {
        CommonJsModule commonJsModule = new CommonJsModule();
        commonJsModule.setCompleteCallback(this);
        commonJsModule.setDocumentInfoCallback(this);
        commonJsModule.setUserActionCallback(this);
        enableJsModule(commonJsModule);
    }

    /**
     * Blank code is dropped. With no reachable WebView nothing runs, so the callback is never
     * invoked in that case.
     */
    private void evaluateJs(String jsCode, @Nullable ValueCallback<String> callback) {
        if (ViewUtils.isBlankOrNullString(jsCode)) {
            return;
        }
        getWebViewOpt().ifPresent(new EvaluateJsConsumer(jsCode, callback));
    }

    /**
     * Empty before injectNativeObject has been called; otherwise the weak reference is resolved
     * through WeakWebViewMapper.
     */
    private Optional<WebView> getWebViewOpt() {
        return Optional.ofNullable(webViewReference)
            .flatMap(WeakWebViewMapper.INSTANCE);
    }

    /**
     * 添加文档事件回调监听
     *
     * @param callback callback
     */
    public void addDocumentInfoCallback(DocumentInfoCallback callback) {
        // Null is ignored. A listener added twice is stored twice and notified twice.
        if (callback == null) {
            return;
        }
        documentCallbackList.add(callback);
    }

    /**
     * 添加js完成回调监听
     *
     * @param jsCompleteCallback jsCompleteCallback
     */
    public void addJsCompleteCallback(JsCompleteCallback jsCompleteCallback) {
        if (jsCompleteCallback == null) {
            return;
        }
        completeCallbackList.add(jsCompleteCallback);
    }

    /**
     * 添加用户事件
     *
     * @param callback 回调
     */
    public void addUserActionCallback(UserActionCallback callback) {
        if (callback == null) {
            return;
        }
        userActionCallbackList.add(callback);
    }

    /**
     * 绑定生命周期回调
     *
     * @param lifecycle lifecycle
     */
    public void bindLifeCycle(Lifecycle lifecycle) {
        if (lifecycle == null) {
            Logger.warn("TipsJsBridge bindLifeCycle null");
            return;
        }
        // Only modules enabled after this call get bound to the lifecycle; modules enabled earlier
        // are not bound afterwards.
        this.lifecycleWeakReference = new WeakReference<>(lifecycle);
    }

    /**
     * 调用Js侧的方法
     *
     * @param jsMethod jsMethod
     * @param params   params
     */
    @Override
    public void callJsMethod(JsMethod jsMethod, @Nullable Object params) {
        callJsMethod(jsMethod, params, null);
    }

    /**
     * 调用Js端的方法
     *
     * @param jsMethod    jsMethod
     * @param params      params
     * @param jsCallback  jsCallback
     */
    @Override
    public void callJsMethod(JsMethod jsMethod, @Nullable Object params, @Nullable ValueCallback<String> jsCallback) {
        if (jsMethod == null) {
            return;
        }
        // Params are serialized to JSON. A blank or null result becomes an empty string, so the
        // template still gets a quoted argument.
        String paramStr = JsonConverter.toJson(params);
        if (ViewUtils.isBlankOrNullString(paramStr)) {
            paramStr = "";
        }
        String jsCode = ViewUtils.formatSafe(NATIVE_CALL_JS_WITH_METHOD_NAME, jsMethod.camelName(), paramStr);
        evaluateJs(jsCode, jsCallback);
    }

    /**
     * 调用Js侧的方法，并封装回调编号
     *
     * @param methodName  methodName
     * @param params      params
     * @param callbackIndex index
     */
    @Override
    public void callJsWithCallbackIndex(String methodName, @Nullable Object params, int callbackIndex) {
        if (ViewUtils.isBlankOrNullString(methodName)) {
            Logger.error("native call js callbackIndex empty");
            return;
        }
        String paramStr = JsonConverter.toJson(params);
        if (ViewUtils.isBlankOrNullString(paramStr)) {
            paramStr = "";
        }
        String jsCode = ViewUtils.formatSafe(NATIVE_CALL_JS_WITH_CALLBACK_INDEX,
            methodName, paramStr, callbackIndex);
        evaluateJs(jsCode, null);
    }

    /**
     * 通知Js侧事件
     *
     * @param event       event
     * @param params      params
     */
    @Override
    public void callJsWithEvent(AppEvent event, @Nullable Object params) {
        if (event == null) {
            return;
        }
        String paramStr = JsonConverter.toJson(params);
        if (ViewUtils.isBlankOrNullString(paramStr)) {
            paramStr = "";
        }
        String jsCode = ViewUtils.formatSafe(NATIVE_CALL_JS_WITH_EVENT, event.camelName(), paramStr);
        evaluateJs(jsCode, null);
    }

    /**
     * 清除jsBridge
     */
    public void clearBridge() {
        // Only the module list is cleared. supportActions and the listener lists remain, so
        // getAllSupportActions still reports the old actions until removeAllCallbacks is called.
        supportJsModules.clear();
    }

    /**
     * 装载js桥接模块
     *
     * @param jsModules jsModules
     */
    @Override
    public void enableJsModule(JsModule... jsModules) {
        if (jsModules == null) {
            return;
        }
        // Null entries are skipped with a log. Each other module is appended, its actions are
        // merged, it is attached to this bridge, and it is bound to the lifecycle if one was bound
        // earlier and is still reachable.
        for (JsModule jsModule : jsModules) {
            if (jsModule == null) {
                Logger.error("you should not add null js module");
                continue;
            }
            supportJsModules.add(jsModule);
            supportActions.addAll(jsModule.getSupportActionList());
            jsModule.attachJsBridge(this);
            Optional.ofNullable(this.lifecycleWeakReference)
                    .map(Reference::get)
                .ifPresent(jsModule::bindLifecycle);
        }
    }

    /**
     * 起始原生等效调用js方法
     *
     * @param jsCode         jsCode
     * @param valueCallback callback
     */
    @Override
    public void executeJsCode(String jsCode, @Nullable ValueCallback<String> valueCallback) {
        evaluateJs(jsCode, valueCallback);
    }

    /**
     * 获取所有支持的接口名称
     *
     * @return 接口名称列表
     */
    @Override
    public Set<String> getAllSupportActions() {
        // Returns a new set filled from supportActions through StringSetAdder, not the field
        // itself.
        Set<String> actionSet = AppUtils.newHashSet();
        supportActions.forEach(new StringSetAdder(actionSet));
        return actionSet;
    }

    /**
     * 获取TipsWebView实例
     *
     * @return tipsWebView
     */
    public Optional<TipsWebView> getTipsWebViewOpt() {
        // Same resolution as getWebViewOpt but through WeakWebViewOptional, which yields the
        // TipsWebView rather than a WebView.
        return Optional.ofNullable(webViewReference)
            .flatMap(WeakWebViewOptional.INSTANCE);
    }

    /**
     * 注入原生Object
     *
     * @param tipsWebView tipsWebView
     */
    public void injectNativeObject(TipsWebView tipsWebView) {
        if (tipsWebView == null) {
            Logger.error("TipsBridge inject failed, webview is null");
            return;
        }
        // Calling this again replaces the view reference but enables another CommonJsModule;
        // invoke still dispatches only to the first module that matches.
        this.webViewReference = new WeakReference<>(tipsWebView);
        tipsWebView.getWebView().addJavascriptInterface(this, NATIVE_OBJECT_NAME);
        // 启用默认的js模块
        enableDefaultJsModule();
    }

    /**
     * js直接调用native方法
     *
     * @param params params
     */
    @JavascriptInterface
    public void invoke(String params) {
        if (ViewUtils.isBlankOrNullString(params)) {
            Logger.error("js call native with empty params");
            return;
        }
        JsCall jsCall = null;
        try {
            // Malformed JSON is logged and the call dropped; input that decodes to a JSON null
            // also returns at the null check below.
            jsCall = JsonConverter.getGson().fromJson(params, JsCall.class);
        } catch (JsonParseException e) {
            Logger.error("convert JsCall failed");
        }
        if (jsCall == null) {
            return;
        }
        String methodName = jsCall.getMethodName();
        String paramStr = jsCall.getArgs();
        String index = jsCall.getIndex();
        if (ViewUtils.isBlankOrNullString(methodName)) {
            Logger.error("js call native method with empty name");
            return;
        }
        // 驼峰方法名转为大写下划线形式的action名
        String calledAction;
        if (TextUtils.isEmpty(methodName)) {
            calledAction = "";
        } else {
            // Each uppercase letter gets an underscore before it, and the result is uppercased in
            // the English locale. For example, playVideo becomes play_Video and then PLAY_VIDEO,
            // while a leading capital, as in Foo, gives _FOO.
            StringBuilder builder = ViewUtils.newStringBuilder();
            for (char ch : methodName.toCharArray()) {
                if (ch >= 'A' && ch <= 'Z') {
                    builder.append("_");
                }
                builder.append(ch);
            }
            calledAction = builder.toString().toUpperCase(Locale.ENGLISH);
        }
        // Only the first module that lists the action handles the call; if no module lists it, the
        // call is silently ignored.
        for (JsModule jsModule : supportJsModules) {
            if (jsModule.getSupportActionList().contains(calledAction)) {
                jsModule.handleJsCall(calledAction, paramStr, index);
                break;
            }
        }
    }

    /**
     * Js侧文档信息接受回调
     *
     * @param documentInfo documentInfo
     */
    @Override
    public void onDocumentInfoReceive(DocumentInfo documentInfo) {
        // Listeners are called one after another in the order they were added, on the same thread
        // that delivered the document info.
        documentCallbackList.forEach(new DocumentInfoDispatcher(documentInfo));
    }

    /**
     * js执行完整回调
     */
    @Override
    public void onJsComplete() {
        completeCallbackList.forEach(JsCompleteCallback::onJsComplete);
    }

    /**
     * 用户行为回调
     *
     * @param userAction userAction
     */
    @Override
    public void onUserAction(UserAction userAction) {
        userActionCallbackList.forEach(new UserActionDispatcher(userAction));
    }

    /**
     * 移除所有的回调监听器
     */
    public void removeAllCallbacks() {
        // Besides the three listener lists this also clears supportActions. The enabled modules
        // stay in place and still handle page calls.
        completeCallbackList.clear();
        documentCallbackList.clear();
        userActionCallbackList.clear();
        supportActions.clear();
    }
}
