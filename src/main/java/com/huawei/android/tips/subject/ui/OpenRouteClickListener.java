/*
 * Click listener that opens the wireless settings page through PageNavigator, using the captured
 * SubjectFragment's context.
 */
package com.huawei.android.tips.subject.ui;

import android.content.Context;
import android.view.View;

import com.huawei.android.tips.common.router.PageNavigator;

public final class OpenRouteClickListener implements View.OnClickListener {
    public final SubjectFragment fragment;


    @Override
    public void onClick(View view) {
        SubjectFragment fragment = this.fragment;
        // The context is read on each click rather than when the listener is built, so it reflects
        // the fragment's state at click time.
        Context context = fragment.getContext();
        PageNavigator.openWirelessSettings(context);
    }

    public OpenRouteClickListener(SubjectFragment fragment) {
        this.fragment = fragment;
    }
}
