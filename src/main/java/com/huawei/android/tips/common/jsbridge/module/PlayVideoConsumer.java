/*
 * Stateless singleton that, applied to a TipsJsBridge, sends a NATIVE_OPERATE_DOM event asking the
 * page to play its video: a new NativeOperate with dom type "video" and operation "play" is built
 * on every call. MobileTipsModule uses it for playVideo.
 */
package com.huawei.android.tips.common.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;
import com.huawei.android.tips.common.jsbridge.bean.NativeOperate;

/**
 * 通知js播放视频
 */
public final class PlayVideoConsumer implements java.util.function.Consumer {

    public static final PlayVideoConsumer INSTANCE = new PlayVideoConsumer();

    private PlayVideoConsumer() {
    }

    @Override
    public void accept(Object object) {
        TipsJsBridge bridge = (TipsJsBridge) object;
        NativeOperate nativeOperate = new NativeOperate();
        nativeOperate.setDomType("video");
        nativeOperate.setOperate("play");
        bridge.callJsWithEvent(AppEvent.NATIVE_OPERATE_DOM, nativeOperate);
    }
}
