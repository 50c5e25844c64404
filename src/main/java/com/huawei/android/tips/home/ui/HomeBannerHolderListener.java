/*
 * Implements the banner PageListener and keeps the HomeFragment it was created for in fragment.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.tips.ui.banner.binding.PageListener;

public final class HomeBannerHolderListener implements PageListener {
    public final HomeFragment fragment;

    public HomeBannerHolderListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
