package com.huawei.android.tips.detail.ui;

import android.view.View;

import com.alibaba.android.arouter.b.a_2;
import com.alibaba.android.arouter.facade.Postcard;
import com.huawei.android.tips.common.router.JumpBundle;

import java.util.Objects;

/**
 * Opens search with a jump bundle built with isOutJump false.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final DetailPageHost owner;

    public SearchClickListener(DetailPageHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DetailPageHost owner = this.owner;
        // Fails with NullPointerException on a null owner before any navigation starts.
        Objects.requireNonNull(owner);
        Postcard postcard = a_2.c().a("/search/activity/search");
        JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
        builder.isOutJump(false);
        // The owner's activity is the navigation context. SearchNavCallback reports the event only
        // once the target is reached.
        postcard.withObject("jumpBundle", builder.build()).navigation(owner.getActivity(), new SearchNavCallback(owner));
    }
}
