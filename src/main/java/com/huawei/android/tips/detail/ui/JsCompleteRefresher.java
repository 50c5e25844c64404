package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.common.jsbridge.callback.JsCompleteCallback;

/**
 * A callback that resumes the owner's web view on the main thread once javascript completes.
 *
 */
public final class JsCompleteRefresher implements JsCompleteCallback {
    /**
     * The ManualHomeFragment owns this.
     */
    public final ManualHomeFragment owner;

    /**
     * Constructor to create the handler.
     *
     * @param owner The ManualHomeFragment.
     */
    public JsCompleteRefresher(ManualHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onJsComplete() {
        // Posts the resume to the main thread, since web view calls must run there whatever thread
        // the script callback arrives on.
        ThreadUtils.runOnMainThread(owner::resumeWebView);
    }
}
