/*
 * Click listener bound to a ManualHomeFragment that routes to the search activity through ARouter
 * with a JumpBundle marked as an in-app jump. It reports the click through SearchNavCallback once
 * navigation arrives.
 */
package com.huawei.android.tips.detail.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.huawei.android.tips.common.router.JumpBundle;

import java.util.Objects;

public final class SearchClickListener implements View.OnClickListener {
    public final ManualHomeFragment owner;

    public SearchClickListener(ManualHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ManualHomeFragment owner = this.owner;
        // A null fragment throws NullPointerException here, before any route is built.
        Objects.requireNonNull(owner);
        Postcard postcard = ARouter.getInstance().build("/search/activity/search");
        JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
        builder.isOutJump(false);
        postcard.withObject("jumpBundle", builder.build()).navigation(owner.getActivity(), new SearchNavCallback(owner));
    }
}
