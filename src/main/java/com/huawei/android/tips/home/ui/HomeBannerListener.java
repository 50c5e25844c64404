/*
 * Implements the TipsBanner hidden check and keeps the HomeFragment it was created for in
 * fragment.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.tips.ui.banner.TipsBanner;

public final class HomeBannerListener implements TipsBanner.HiddenChecker {
    public final HomeFragment fragment;

    public HomeBannerListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
