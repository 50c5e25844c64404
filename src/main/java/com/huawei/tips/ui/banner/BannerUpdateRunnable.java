/*
 * Runnable that passes the banner held by its stored observer to TipsBanner.reset when run, for
 * example when posted to a view.
 */
package com.huawei.tips.ui.banner;

/**
 * BannerUpdateRunnable函数密封类
 *
 */
public final class BannerUpdateRunnable implements Runnable {
    public final TipsBanner.BannerUpdateObserver holder;

    public BannerUpdateRunnable(TipsBanner.BannerUpdateObserver holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        TipsBanner.reset(holder.getBanner());
    }
}
