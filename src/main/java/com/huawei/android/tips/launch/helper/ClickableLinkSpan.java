/*
 * ClickableSpan that draws in the paint's link color without an underline and passes taps to an
 * optional View.OnClickListener.
 */
package com.huawei.android.tips.launch.helper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Optional;

class ClickableLinkSpan extends ClickableSpan {
    private final View.OnClickListener listener;

    ClickableLinkSpan(View.OnClickListener listener2) {
        this.listener = listener2;
    }

    @Override
    public void onClick(@NonNull View view) {
        // A null listener leaves the Optional empty, so the tap is ignored; otherwise
        // ViewClickConsumer calls onClick with this view.
        Optional.ofNullable(this.listener).ifPresent(new ViewClickConsumer(view));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(false);
    }
}
