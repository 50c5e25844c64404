/*
 * Handles a tap on a home banner. After a repeat-click check, it reports a CLICK_BANNER event
 * carrying the fun number, resource code and forward type. It then opens the banner's target
 * either as an HTML page or as a detail page launched from the tapped item view. The fragment
 * supplies the context for the HTML path, and the holder supplies the view used as the launch
 * origin.
 */
package com.huawei.android.tips.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.android.tips.base.utils.ClickThrottle;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.home.model.BannerModel;

import java.util.Objects;
import java.util.function.Consumer;

public final class BannerClickConsumer implements Consumer {
    public final HomeFragment fragment;

    public final RecyclerView.ViewHolder holder;

    public BannerClickConsumer(HomeFragment homeFragment, RecyclerView.ViewHolder viewHolder) {
        this.fragment = homeFragment;
        this.holder = viewHolder;
    }

    @Override
    public final void accept(final Object banner) {
        HomeFragment homeFragment = this.fragment;
        RecyclerView.ViewHolder viewHolder = this.holder;
        final BannerModel bannerModel = (BannerModel) banner;

        Objects.requireNonNull(homeFragment);

        // itemView is read before the throttle check, so a null holder throws even when the click
        // would have been dropped.
        View itemView = viewHolder.itemView;

        // When isIdRepeated(1) returns true, the method returns before anything is reported or
        // opened.
        if (ClickThrottle.isIdRepeated(1)) {
            return;
        }

        BdEventReporter bdEventReporter = HaTagManager.createBdEvent(BdEventType.CLICK_BANNER);
        bdEventReporter.setId(bannerModel.getFunNum());
        bdEventReporter.setSrcType(ResourceTypeManager.getInstance().getResourceCode(bannerModel.getFunNum()));
        bdEventReporter.setType(bannerModel.getForwardType());
        bdEventReporter.report();

        // Forward type "1", compared without case, opens the target URL as HTML with source "17".
        // Every other forward type falls through to the detail-page path.
        if (ViewUtils.isEqualIgnoreCase(bannerModel.getForwardType(), "1")) {
            PageNavigator.openHtmlUrl(homeFragment.getContext(), bannerModel.getTargetUrl(), bannerModel.getFunNum(), "17");
            return;
        }

        // The detail jump uses the fun number as both funNum and caller, the same source "17" as
        // the HTML path, and type 1001.
        JumpBundle.JumpBundleBuilder jumpBundleBuilder = JumpBundle.builder();
        jumpBundleBuilder.url(bannerModel.getTargetUrl());
        jumpBundleBuilder.funNum(bannerModel.getFunNum());
        jumpBundleBuilder.from("17");
        jumpBundleBuilder.type(1001);
        jumpBundleBuilder.caller(bannerModel.getFunNum());
        PageNavigator.startDetailActivityFromView(itemView, jumpBundleBuilder.build());
    }
}
