/*
 * Reacts to page events from the banner's ViewPager2 for HomeFragment. It cancels touches on the
 * coordinator layout when a drag ends, streams scroll progress to the indicator, and refreshes the
 * banner description and the indicator's selection when a page is selected.
 */
package com.huawei.android.tips.home.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.Optional;

class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    final HomeFragment fragment;

    /**
     * Holds the previous scroll state so the end of a drag can be detected; it starts as idle.
     */
    private int lastScrollState = ViewPager2.SCROLL_STATE_IDLE;

    HomePageChangeCallback(final HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onPageScrollStateChanged(final int scrollState) {
        // Touch is cancelled only on a change from dragging to settling or idle. Idle reached
        // after settling does not cancel it.
        if ((scrollState == ViewPager2.SCROLL_STATE_SETTLING || scrollState == ViewPager2.SCROLL_STATE_IDLE) && this.lastScrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
            ViewUtils.cancelTouch(this.fragment.coordinatorLayout);
        }
        this.lastScrollState = scrollState;
    }

    @Override
    public void onPageScrolled(final int position, final float ratio, final int offset) {
        super.onPageScrolled(position, ratio, offset);
        // The indicator receives ratio, the fraction between position and position + 1, not the
        // pixel offset.
        Optional.ofNullable(this.fragment.bannerIndicator).ifPresent(new BannerScrollConsumer(position, ratio));
    }

    @Override
    public void onPageSelected(final int position) {
        // The description is updated before the indicator moves.
        HomeFragment.updateBannerDescription(this.fragment, position);
        Optional.ofNullable(this.fragment.bannerIndicator).ifPresent(new BannerPageConsumer(position));
    }
}
