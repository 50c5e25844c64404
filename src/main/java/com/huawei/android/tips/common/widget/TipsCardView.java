/*
 * CardView whose constructors set a transparent background and zero elevation after super, so
 * these values override any given in XML and the card draws no fill or shadow.
 */
package com.huawei.android.tips.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

/**
 * CardView with transparent color background
 *
 */
public class TipsCardView extends CardView {

    public TipsCardView(@NonNull Context context) {
        super(context);
        setCardBackgroundColor(Color.TRANSPARENT);
        setCardElevation(0);
    }

    public TipsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCardBackgroundColor(Color.TRANSPARENT);
        setCardElevation(0);
    }
}
