/*
 * Click listener bound to one SubjectFragment that opens the wireless settings page with that
 * fragment's context. It does this on every tap, whichever view was clicked.
 */
package com.huawei.android.tips.subject.ui;

import android.view.View;

import com.huawei.android.tips.common.router.PageNavigator;

public final class SubjectFragmentClickListener implements View.OnClickListener {
    public final SubjectFragment fragment;

    public SubjectFragmentClickListener(SubjectFragment subjectFragment) {
        fragment = subjectFragment;
    }

    @Override
    public final void onClick(View view) {
        PageNavigator.openWirelessSettings(fragment.getContext());
    }
}
