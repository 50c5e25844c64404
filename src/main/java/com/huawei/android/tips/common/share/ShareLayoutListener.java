/*
 * Hides the share panel below its own position once layout first gives it a real height, recording
 * that height on the fragment.
 */
package com.huawei.android.tips.common.share;

import android.view.View;
import android.view.ViewTreeObserver;

class ShareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ShareFragment fragment;

    ShareLayoutListener(ShareFragment shareFragment) {
        this.fragment = shareFragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.panelHeight = this.fragment.shareWindow.getMeasuredHeight();
        // A zero height means layout isn't finished yet, so the listener stays registered and
        // tries again on the next layout pass.
        if (this.fragment.panelHeight > 0) {
            this.fragment.shareWindow.setTranslationY(this.fragment.panelHeight);
            this.fragment.shareWindow.setVisibility(View.GONE);
            this.fragment.shareWindow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
