/*
 * Delayed task that opens the plain-text share chooser for a fragment, and skips it when the
 * fragment no longer has a context.
 */
package com.huawei.android.tips.common.share;

import java.util.Optional;

/**
 * 分享文本时的异步任务
 *
 */
public final class ShareTextRunnable implements Runnable {
    public final ShareFragment fragment;

    @Override
    public final void run() {
        ShareFragment fragment = this.fragment;
        Optional.ofNullable(fragment.getContext()).ifPresent(context -> ShareFragment.shareText(fragment, context));
    }

    public ShareTextRunnable(ShareFragment fragment) {
        this.fragment = fragment;
    }
}
