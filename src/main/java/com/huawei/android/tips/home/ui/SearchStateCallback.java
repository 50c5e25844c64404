/*
 * Adjusts HomeFragment as the search view opens or closes. Opening disables the scroll-top layout,
 * flags search as showing, reports a SEARCH_CLICK event, notifies the banner's current page, stops
 * app-bar dragging and pauses banner autoplay. Closing reverses the layout, showing flag, dragging
 * and autoplay steps.
 */
package com.huawei.android.tips.home.ui;

import android.view.View;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.search.SearchTransitionListener;
import com.huawei.tips.ui.banner.TipsBanner;

import java.util.Optional;

class SearchStateCallback extends SearchTransitionListener {
    final HomeFragment fragment;

    public static final int INITIAL_STATE = 0;

    SearchStateCallback(final HomeFragment homeFragment, final View searchView, final View searchBackground) {
        super(searchView, searchBackground);
        this.fragment = homeFragment;
    }

    @Override
    public void onCloseBegin() {
        Optional.ofNullable(this.fragment.smoothScrollTopLayout).ifPresent(ScrollTopDisableConsumer.INSTANCE);
        this.fragment.dispatchSearchShowing(false);
        ViewUtils.setAppBarDragState(this.fragment.appBarLayout, true);
        this.fragment.setBannerAutoPlay(true);
    }

    @Override
    public void onOpenBegin() {
        // The parent's open handling runs first, before any fragment state is changed.
        super.onOpenBegin();
        Optional.ofNullable(this.fragment.smoothScrollTopLayout).ifPresent(ScrollTopEnableConsumer.INSTANCE);
        this.fragment.dispatchSearchShowing(true);

        BdEventReporter bdEventReporter = HaTagManager.createBdEvent(BdEventType.SEARCH_CLICK);
        bdEventReporter.setFrom("0");
        bdEventReporter.report();

        // The layout and the banner are wrapped in Optional, so a null one is skipped, while
        // appBarLayout is passed straight to ViewUtils.
        Optional.ofNullable(this.fragment.banner).ifPresent(TipsBanner::notifyCurrentPage);
        ViewUtils.setAppBarDragState(this.fragment.appBarLayout, false);
        this.fragment.setBannerAutoPlay(false);
    }
}
