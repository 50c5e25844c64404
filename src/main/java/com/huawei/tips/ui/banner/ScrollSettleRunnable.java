/*
 * Reports an idle scroll state (0) to the banner's page-change listener; the listener posts it 200
 * ms after its first page selection.
 */
package com.huawei.tips.ui.banner;

public final class ScrollSettleRunnable implements Runnable {

    public final TipsBanner.PageChangeListener listener;

    @Override
    public final void run() {
        this.listener.onPageScrollStateChanged(0);
    }

    public ScrollSettleRunnable(TipsBanner.PageChangeListener listener) {
        this.listener = listener;
    }
}
