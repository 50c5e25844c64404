// Stand-in: the UI kit's scroll bar: a thin bar whose thumb shows where the bound list stands.
package com.huawei.uikit.hwscrollbarview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.function.IntSupplier;

public class HwScrollbarView extends View {
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IntSupplier range = () -> 0;
    private IntSupplier offset = () -> 0;
    private IntSupplier extent = () -> 0;

    public HwScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.GRAY);
    }

    void setScrollSource(IntSupplier range, IntSupplier offset, IntSupplier extent) {
        this.range = range;
        this.offset = offset;
        this.extent = extent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = range.getAsInt();
        int shown = extent.getAsInt();
        if (total <= shown || total <= 0) {
            return;
        }
        float thumb = getHeight() * (float) shown / total;
        float top = (getHeight() - thumb) * offset.getAsInt() / (total - shown);
        canvas.drawRoundRect(0, top, getWidth(), top + thumb, getWidth() / 2f, getWidth() / 2f, thumbPaint);
    }
}
