/*
 * On any click, opens the licence page through LegalActivity. It uses the fragment's activity as
 * read at click time, not at construction.
 */
package com.huawei.android.tips.home.ui;

import android.view.View;

import com.huawei.android.tips.common.component.legal.LegalActivity;

public final class LegalClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public LegalClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        LegalActivity.startLicence(this.fragment.getActivity());
    }
}
