/*
 * Singleton that, applied to a TipsJsBridge, sends TALKBACK_STATE_CHANGE to JS with the
 * accessibility state read at the moment of the call; CommonJsModule applies it on each resume
 * after the script has completed.
 */
package com.huawei.android.tips.common.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;
import com.huawei.android.tips.common.utils.AccessibilityUtils;

/**
 * 通知js无障碍服务状态
 */
public final class TalkbackStateConsumer implements java.util.function.Consumer {

    public static final TalkbackStateConsumer INSTANCE = new TalkbackStateConsumer();

    private TalkbackStateConsumer() {
    }

    @Override
    public void accept(Object object) {
        ((TipsJsBridge) object).callJsWithEvent(
                AppEvent.TALKBACK_STATE_CHANGE, AccessibilityUtils.isAccessibilityEnabled()
        );
    }
}
