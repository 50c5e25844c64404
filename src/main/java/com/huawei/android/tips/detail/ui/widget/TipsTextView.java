/*
 * Text view that measures its text at a fixed 9 sp size and, if that is wider than the space
 * between its paddings, collapses to zero size and hides itself; otherwise it measures normally.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 文本宽度超出可用宽度时隐藏自身的textView
 */
public class TipsTextView extends HwTextView {

    private final Paint paint = new Paint();

    public TipsTextView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = getText();
        paint.set(getPaint());
        // A copy of the view's paint gets a size of 9 times the system scaled density, independent
        // of the view's own text size; at a scaled density of 3 that is 27 px.
        paint.setTextSize(Math.round(Resources.getSystem().getDisplayMetrics().scaledDensity * 9.0f));
        if (paint.measureText(text != null ? text.toString() : "") > MeasureSpec.getSize(widthMeasureSpec) - getPaddingStart() - getPaddingEnd()) {
            // Once set to GONE, the view is never made visible again by this class, even if later
            // text would fit.
            setMeasuredDimension(0, 0);
            setVisibility(GONE);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
