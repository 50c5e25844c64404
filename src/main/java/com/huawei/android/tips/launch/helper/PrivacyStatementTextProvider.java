/*
 * Supplies the default legal text for PrivacyStatementTextViewHelper as a Function from Context to
 * String. A localized template is filled with three marked phrases: networking in bold, the user
 * agreement as an agreement link, and the privacy statement as a statement link. A null context
 * yields an empty string.
 */
package com.huawei.android.tips.launch.helper;

import com.huawei.android.tips.launch.R;
import android.content.Context;
import android.content.res.Resources;

import com.huawei.android.tips.common.utils.LocaleUtils;

import java.util.function.Function;

public final class PrivacyStatementTextProvider implements Function {
    public static final PrivacyStatementTextProvider INSTANCE = new PrivacyStatementTextProvider();

    private PrivacyStatementTextProvider() {
    }

    @Override
    public final Object apply(Object obj) {
        Context context = (Context) obj;
        String text;
        if (context == null) {
            text = "";
        } else {
            Resources resources = context.getResources();
            String template = resources.getString(R.string.privacy_proct_03);
            String networking = resources.getString(R.string.networking);
            String userAgreement = resources.getString(R.string.user_agreement);
            String privacyStatement = resources.getString(R.string.privacy_statement);
            // The template must take three string arguments in this order; the locale comes from
            // LocaleUtils rather than the default locale.
            text = String.format(LocaleUtils.getLocale(), template,
                    PrivacyStatementTextViewHelper.wrapSpanText(networking,
                            PrivacyStatementTextViewHelper.SpanType.BOLD),
                    PrivacyStatementTextViewHelper.wrapSpanText(userAgreement,
                            PrivacyStatementTextViewHelper.SpanType.AGREEMENT),
                    PrivacyStatementTextViewHelper.wrapSpanText(privacyStatement,
                            PrivacyStatementTextViewHelper.SpanType.STATEMENT));
        }
        return text;
    }
}
