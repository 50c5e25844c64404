/*
 * One-shot global-layout listener. On the first layout pass after registration it removes itself.
 * It then hands the captured pager item to the banner's scroll step, or item 0 when every page
 * fits the column width.
 */
package com.huawei.tips.ui.banner;

import android.view.ViewTreeObserver;

class OnceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final TipsBanner banner;

    final int targetPage;

    OnceLayoutListener(TipsBanner tipsBanner, int i) {
        banner = tipsBanner;
        targetPage = i;
    }

    @Override
    public void onGlobalLayout() {
        banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (banner.pagingState.fitsColumn()) {
            TipsBanner.scrollOnLayout(banner, 0);
        } else {
            TipsBanner.scrollOnLayout(banner, targetPage);
        }
    }
}
