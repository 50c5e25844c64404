package com.huawei.android.tips.common.jsbridge.callback;

/**
 * The interface Js complete callback is call when js is complete
 *
 */

public interface JsCompleteCallback {
    /**
     * The callback is triggered when js is complete
     */
    void onJsComplete();
}
