/*
 * Click listener that opens the user agreement screen through LegalActivity, using the activity it
 * was given.
 */
package com.huawei.android.tips.launch.helper;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.huawei.android.tips.common.component.legal.LegalActivity;

public final class AgreementClickListener implements View.OnClickListener {
    public final FragmentActivity activity;

    public AgreementClickListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        LegalActivity.startAgreement(this.activity);
    }
}
