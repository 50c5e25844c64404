/*
 * Base for modules that answer JS calls: a subclass lists its action names and handles each call,
 * while this class holds the attached bridge and ties the module to an activity lifecycle.
 * attachJsBridge must run before bridge work can happen, because until then getBridgeOpt and
 * getTipsWebViewOpt are empty and callers skip their work. bindLifecycle registers the module as
 * an observer so that the onXxx hooks fire, and ON_DESTROY disposes all disposables collected
 * through autoRecyclerDisposable.
 */
package com.huawei.android.tips.common.jsbridge.module;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;
import com.huawei.android.tips.common.widget.webview.TipsWebView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Optional;

/**
 * Module interface needs to be implemented if need call method from js
 *
 */
public abstract class JsModule implements LifecycleObserver {
    /**
     * Stays null until attachJsBridge gets a non-null bridge; passing null logs a warning and
     * leaves any earlier bridge in place.
     */
    private TipsJsBridge jsBridge;

    // 管理disposable，避免内存泄漏
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 获取能处理的动作列表
     *
     * @return 动作列表
     */
    public abstract List<String> getSupportActionList();

    /**
     * 处理js动作请求
     *
     * @param action        js动作
     * @param param         动作数据
     * @param callbackIndex 回调下标
     */
    public abstract void handleJsCall(@NonNull String action, String param, String callbackIndex);

    /**
     * 模块绑定jsBridge
     *
     * @param jsBridge 模块绑定的jsbridge，用于回调js以及响应js
     */
    public void attachJsBridge(TipsJsBridge jsBridge) {
        if (jsBridge == null) {
            Logger.warn("null bridge");
            return;
        }
        this.jsBridge = jsBridge;
    }

    /**
     * 跟随activity生命周期自动回收资源
     *
     * @param disposable 回收对象
     */
    protected void autoRecyclerDisposable(@NonNull Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * 绑定activity生命周期
     *
     * @param lifecycle activity生命周期
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle == null) {
            Logger.warn("lifecycle is null,WebView no bind lifecycle,Possible memory leak");
            return;
        }
        // Without this registration none of the annotated hooks run, so onDestroy never releases
        // the collected disposables.
        lifecycle.addObserver(this);
    }

    /**
     * 获取jsBridge的Opt
     *
     * @return jsBridge的Opt
     */
    public Optional<TipsJsBridge> getBridgeOpt() {
        return Optional.ofNullable(jsBridge);
    }

    /**
     * 获取webView的Opt
     *
     * @return webView的Opt
     */
    public Optional<TipsWebView> getTipsWebViewOpt() {
        // Empty both when no bridge is attached and when the bridge has no web view.
        return getBridgeOpt().flatMap(TipsJsBridge::getTipsWebViewOpt);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    protected void onCreate(@NonNull LifecycleOwner owner) {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    protected void onStart(@NonNull LifecycleOwner owner) {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    protected void onResume(@NonNull LifecycleOwner owner) {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    protected void onPause(@NonNull LifecycleOwner owner) {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    protected void onStop(@NonNull LifecycleOwner owner) {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    protected void onDestroy(@NonNull LifecycleOwner owner) {
        // 释放托管的disposable
        disposables.dispose();
    }
}
