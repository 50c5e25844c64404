/*
 * Runs on every draw of the view tree and disables touch on the banner while the fragment's scroll
 * view is translated vertically by more than one unit in either direction.
 */
package com.huawei.android.tips.home.ui;

import android.view.ViewTreeObserver;

class HomeDrawListener implements ViewTreeObserver.OnDrawListener {
    final HomeFragment fragment;

    HomeDrawListener(final HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onDraw() {
        // If either view is null, the banner's touch state is left as it was.
        if (this.fragment.scrollView == null) {
            return;
        }
        if (this.fragment.banner == null) {
            return;
        }
        final float floatTranslationY = this.fragment.scrollView.getTranslationY();
        // 滚动视图偏移超出[-1, 1]时禁用banner触摸
        final boolean shouldResume = (floatTranslationY < -1.0f) || (floatTranslationY > 1.0f);
        this.fragment.banner.setTouchDisabled(shouldResume);
    }
}
