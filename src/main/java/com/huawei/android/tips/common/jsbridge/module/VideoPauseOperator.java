/*
 * A stateless singleton consumer that tells a bridge's web page to pause its video by sending a
 * NATIVE_OPERATE_DOM event with DOM type "video" and operation "pause".
 */
package com.huawei.android.tips.common.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;
import com.huawei.android.tips.common.jsbridge.bean.NativeOperate;

import java.util.function.Consumer;

public final class VideoPauseOperator implements Consumer<TipsJsBridge> {
    public static final VideoPauseOperator INSTANCE = new VideoPauseOperator();

    @Override
    public final void accept(TipsJsBridge tipsJsBridge) {
        // A fresh NativeOperate is built on every call, so no payload object is shared or mutated
        // between bridges.
        NativeOperate nativeOperate = new NativeOperate();
        nativeOperate.setDomType("video");
        nativeOperate.setOperate("pause");
        tipsJsBridge.callJsWithEvent(AppEvent.NATIVE_OPERATE_DOM, nativeOperate);
    }

    private VideoPauseOperator() {
    }
}
