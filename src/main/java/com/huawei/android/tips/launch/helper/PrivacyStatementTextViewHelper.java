/*
 * Turns marker-delimited legal text into styled, clickable TextView content. A text provider
 * returns a string in which each span sits between a two-character prefix and suffix from
 * SpanType. setPrivacyText splits that string into plain and typed segments, then builds a
 * SpannableStringBuilder that gives each type its font, color or click target. Providers insert
 * the markers with wrapSpanText, so the marker pairs here and in the providers must stay in step.
 */
package com.huawei.android.tips.launch.helper;

import com.huawei.android.tips.launch.R;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import ability.install.AppUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.text.HighlightLinkMovementMethod;

import java.util.List;
import java.util.function.Function;

public class PrivacyStatementTextViewHelper {
    public static final int DEFAULT_SPAN_FLAG = 0;
    /**
     * Static and shared by every caller; resetTextProvider replaces it, and no method here
     * restores the statement provider.
     */
    private static Function<Context, String> textProvider = PrivacyStatementTextProvider.INSTANCE;

    /**
     * Declaration order matters because setPrivacyText switches on ordinal: 0 is BOLD, 1 is
     * AGREEMENT, 2 is STATEMENT.
     */
    public enum SpanType {
        BOLD("*#", "#*"),
        AGREEMENT("*%", "%*"),
        STATEMENT("*@", "@*");
        
        String prefix;
        String suffix;

        private SpanType(String prefix2, String suffix2) {
            this.prefix = prefix2;
            this.suffix = suffix2;
        }
    }

    /**
     * One run of text; a null spanType means plain text with no span.
     */
    private static class TextSegment {
        String text;
        SpanType spanType;

        TextSegment(String text2, SpanType spanType2) {
            this.text = text2;
            this.spanType = spanType2;
        }
    }

    public static void resetTextProvider() {
        textProvider = PrivacyPolicyTextProvider.INSTANCE;
    }

    /**
     * Does nothing without an activity or a text view. Example: "a*%Terms%*b" yields plain "a",
     * AGREEMENT "Terms" and plain "b".
     */
    public static void setPrivacyText(FragmentActivity activity, TextView textView, Context context) {

        if (activity == null || textView == null) {
            return;
        }
        String legalTextLast = textProvider != null ? textProvider.apply(context) : "";

        int defaultTextColor = TipsUtils.getThemeColorAttr(activity, android.R.attr.textColorPrimary, (int) Color.BLACK);
        List<TextSegment> segmentList = AppUtils.newArrayList();

        StringBuilder srcProcess = new StringBuilder(legalTextLast);
        StringBuilder temp = new StringBuilder();
        TextSegment segment;
        int i = 0;
        // Examines two-character windows; the loop stops two characters before the end, and the
        // tail step below adds whatever remains as plain text.
        while (i < srcProcess.length() - 2) {
            segment = null;
            String possibleSpanPrefix = srcProcess.substring(i, i + 2);

            SpanType possibleSpanType = possibleSpanPrefix.equals(SpanType.BOLD.prefix) ? SpanType.BOLD
                    : (possibleSpanPrefix.equals(SpanType.AGREEMENT.prefix) ? SpanType.AGREEMENT
                    : (possibleSpanPrefix.equals(SpanType.STATEMENT.prefix) ? SpanType.STATEMENT : null));
            // The prefix is removed first, so spanText is read from i. A prefix with no matching
            // suffix, or with nothing between prefix and suffix, produces no segment; the scan
            // resumes at the same i with only that prefix dropped.
            if (possibleSpanType != null) {
                srcProcess.delete(i, i + possibleSpanType.prefix.length());
                int spanEndIndex = srcProcess.indexOf(possibleSpanType.suffix, i);
                String spanText = spanEndIndex < 0 ? "" : srcProcess.substring(i, spanEndIndex);
                if (spanEndIndex >= 0) {
                    // Removing suffix-length characters at i keeps the text after the span at i + spanText.length()
                    srcProcess.delete(i, i + possibleSpanType.suffix.length());
                }
                if (TextUtils.isEmpty(spanText)) {
                    continue;
                }
                segment = new TextSegment(spanText, possibleSpanType);
                // For "a*%Terms%*b": after prefix removal the text is "aTerms%*b" and spanEndIndex
                // is 6, so spanText is "Terms". The deletion gives "arms%*b", and i moves from 1
                // to 6, landing on "b".
                i += spanText.length();
            }

            if (segment == null) {
                temp.append(srcProcess.charAt(i));
                i++;
                continue;
            }

            // Plain characters gathered before this span are flushed first, so segments keep their
            // source order.
            if (temp.length() > 0) {
                TextSegment segementTemp = new TextSegment(temp.toString(), null);
                segmentList.add(segementTemp);
            }

            segmentList.add(segment);
            temp.delete(0, temp.length());

        }

        if (i < srcProcess.length()) {
            temp.append(srcProcess.substring(i));
        }

        if (temp.length() > 0) {
            TextSegment segementTemp = new TextSegment(temp.toString(), null);
            segmentList.add(segementTemp);
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (TextSegment segment1 : segmentList) {
            if (segment1.spanType == null) {
                spannableStringBuilder.append(segment1.text);
                continue;
            }
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(segment1.text);
            int end = spannableStringBuilder.length();
            // BOLD gets the medium typeface and the primary text color. AGREEMENT and STATEMENT
            // get the same typeface plus a ClickableLinkSpan that opens the matching legal screen.
            switch (segment1.spanType.ordinal()) {
                case 0:
                    TypefaceSpan boldSpan = new TypefaceSpan("HwChinese-medium");
                    spannableStringBuilder.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(defaultTextColor), start, end,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 1:
                    TypefaceSpan boldSpan1 = new TypefaceSpan("HwChinese-medium");
                    spannableStringBuilder.setSpan(boldSpan1, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder
                            .setSpan(new ClickableLinkSpan(new AgreementClickListener(activity)), start, end,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 2:
                    TypefaceSpan boldSpan2 = new TypefaceSpan("HwChinese-medium");
                    spannableStringBuilder.setSpan(boldSpan2, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder
                            .setSpan(new ClickableLinkSpan(new StatementClickListener(activity)), start, end,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    break;
            }
        }
        textView.setText(spannableStringBuilder);
        // The press-effect color comes from the theme attribute, falling back to
        // colorExperienceButtonPressed.
        textView.setMovementMethod(HighlightLinkMovementMethod
                .create(TipsUtils.getThemeColorAttr(context, R.attr.hwtips_clickEffectColor,
                        activity.getColor(R.color.colorExperienceButtonPressed))));
    }

    /**
     * Example: BOLD with "Net" gives "*#Net#*"; setPrivacyText reverses this.
     */
    public static String wrapSpanText(@NonNull String text, @NonNull SpanType spanType) {
        return spanType.prefix + text + spanType.suffix;
    }
}
