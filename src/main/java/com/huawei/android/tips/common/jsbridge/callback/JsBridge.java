package com.huawei.android.tips.common.jsbridge.callback;

import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.JsMethod;
import com.huawei.android.tips.common.jsbridge.module.JsModule;

import java.util.Set;

/**
 * jsbridge sdk
 */
public interface JsBridge {
    /**
     * JS调用对应动作
     *
     * @param jsMethod 要执行的JS方法
     * @param param    参数列表
     */
    void callJsMethod(JsMethod jsMethod, @Nullable Object param);

    /**
     * JS调用对应动作
     *
     * @param jsMethod 要执行的JS方法
     * @param param    参数列表
     * @param callback 结果回调
     */
    void callJsMethod(
            JsMethod jsMethod,
            @Nullable Object param,
            @Nullable ValueCallback<String> callback
    );

    /**
     * Executes java script code
     *
     * @param jsCode   jsCode
     * @param callback the value callback is run on the UI thread
     */
    void executeJsCode(String jsCode, @Nullable ValueCallback<String> callback);

    /**
     * JS事件触发对应方法
     *
     * @param appEvent 事件
     * @param param    参数列表
     */
    void callJsWithEvent(AppEvent appEvent, @Nullable Object param);

    /**
     * 触发JS方法
     *
     * @param callbackIndex JS调用回调下标
     * @param data          客户端触发的数据
     * @param errorCode     错误码
     */
    void callJsWithCallbackIndex(String callbackIndex, @Nullable Object data, int errorCode);

    /**
     * 获取当前模块能处理的js方法
     *
     * @return 动作列表
     */
    Set<String> getAllSupportActions();

    /**
     * 启用js支持的能力
     */
    void enableJsModule(JsModule... jsModules);
}
