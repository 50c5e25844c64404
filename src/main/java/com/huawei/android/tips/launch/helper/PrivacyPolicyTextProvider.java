/*
 * Builds the privacy policy text for the launch screen as a single Function from Context to
 * String. The result is the policy sentence with one bold phrase, a line separator, then the
 * agreement sentence. Null context yields an empty string.
 */
package com.huawei.android.tips.launch.helper;

import com.huawei.android.tips.launch.R;
import android.content.Context;
import android.content.res.Resources;

import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.LocaleUtils;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

import java.util.function.Function;

public final class PrivacyPolicyTextProvider implements Function {
    public static final PrivacyPolicyTextProvider INSTANCE = new PrivacyPolicyTextProvider();

    private PrivacyPolicyTextProvider() {
    }

    @Override
    public final Object apply(Object obj) {
        Context context = (Context) obj;
        String text;
        if (context == null) {
            text = "";
        } else {
            Resources resources = context.getResources();
            String policyText = resources.getString(R.string.privacy_policy_str_one_02);
            String agreementText = resources.getString(R.string.useragreement_des_v9_new_08);
            // Domestic region keeps the _02/_08 string pair; any other region swaps in the
            // alternative policy and agreement strings.
            if (!AppVersionInfo.isDomesticRegion()) {
                policyText = resources.getString(R.string.privacy_policy_str_one);
                agreementText = resources.getString(R.string.useragreement_des_v9_new_09);
            }
            // The "*#" and "#*" markers match SpanType.BOLD, so PrivacyStatementTextViewHelper
            // renders this phrase bold; no clickable markers appear in this text.
            String boldText = BdEventHelper.concat("*#", resources.getString(R.string.useragreement_des_v9_new_06),
                    "#*");
            text = BdEventHelper.builderOf(String.format(LocaleUtils.getLocale(), policyText, boldText))
                    .append(System.lineSeparator()).append(agreementText).toString();
        }
        return text;
    }
}
