/*
 * Link movement method that highlights a touched ClickableSpan: down paints a background span in
 * the given color and selects the link, up clicks the first span under the finger and then clears,
 * cancel only clears.
 */
package com.huawei.android.tips.common.widget.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.huawei.android.tips.common.accessibility.AccessibilityChecker;

public class HighlightLinkMovementMethod extends LinkMovementMethod {
    private final int highlightColor;

    private HighlightLinkMovementMethod(@ColorInt int i) {
        this.highlightColor = i;
    }

    /**
     * Lays a background span of color 0, fully transparent, over the whole text and removes the
     * selection; runs after every up or cancel.
     */
    private void clearHighlight(TextView textView, Spannable spannable) {
        spannable.setSpan(new BackgroundColorSpan(0), 0, textView.getText().length(), 33);
        Selection.removeSelection(spannable);
    }

    public static MovementMethod create(@ColorInt int i) {
        return new HighlightLinkMovementMethod(i);
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        if (textView == null || spannable == null || motionEvent == null) {
            return false;
        }
        // Returns false, leaving the touch unhandled, whenever an accessibility service is
        // running.
        if (AccessibilityChecker.isAccessibilityServiceEnabled(textView.getContext())) {
            return false;
        }
        int action = motionEvent.getAction();
        // Only up (1), down (0) and cancel (3) are handled here; moves and all other actions fall
        // through to LinkMovementMethod.
        if (action == 1 || action == 0 || action == 3) {
            // Moves the touch point into layout coordinates by subtracting total padding and
            // adding scroll: a tap at x 50 with left padding 16 and scroll 0 gives layout x 34.
            int intValue = Float.valueOf(motionEvent.getX()).intValue();
            int intValue2 = Float.valueOf(motionEvent.getY()).intValue() - textView.getTotalPaddingTop();
            int totalPaddingLeft = intValue - textView.getTotalPaddingLeft();
            int scrollX = totalPaddingLeft + textView.getScrollX();
            int scrollY = intValue2 + textView.getScrollY();
            Layout layout = textView.getLayout();
            int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
            ClickableSpan[] clickableSpanArr = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
            if (action != 1) {
                if (action == 0) {
                    if (clickableSpanArr.length != 0) {
                        spannable.setSpan(new BackgroundColorSpan(this.highlightColor), spannable.getSpanStart(clickableSpanArr[0]), spannable.getSpanEnd(clickableSpanArr[0]), 33);
                        Selection.setSelection(spannable, spannable.getSpanStart(clickableSpanArr[0]), spannable.getSpanEnd(clickableSpanArr[0]));
                    }
                    return true;
                }
                clearHighlight(textView, spannable);
                return true;
            }
            // A tap on plain text still returns true and clears, without calling any span.
            if (clickableSpanArr.length != 0) {
                clickableSpanArr[0].onClick(textView);
            }
            clearHighlight(textView, spannable);
            return true;
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}
