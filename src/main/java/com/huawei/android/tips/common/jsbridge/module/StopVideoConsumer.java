/*
 * Stateless singleton that, applied to a TipsJsBridge, sends a NATIVE_OPERATE_DOM event asking the
 * page to stop its video: a new NativeOperate with dom type "video" and operation "stop" is built
 * on every call. MobileTipsModule uses it for stopVideo.
 */
package com.huawei.android.tips.common.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;
import com.huawei.android.tips.common.jsbridge.bean.NativeOperate;

/**
 * 通知js停止视频
 */
public final class StopVideoConsumer implements java.util.function.Consumer {

    public static final StopVideoConsumer INSTANCE = new StopVideoConsumer();

    private StopVideoConsumer() {
    }

    @Override
    public void accept(Object object) {
        TipsJsBridge bridge = (TipsJsBridge) object;
        NativeOperate nativeOperate = new NativeOperate();
        nativeOperate.setDomType("video");
        nativeOperate.setOperate("stop");
        bridge.callJsWithEvent(AppEvent.NATIVE_OPERATE_DOM, nativeOperate);
    }
}
