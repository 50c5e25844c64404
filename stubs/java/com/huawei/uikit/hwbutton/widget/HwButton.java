// Stand-in: the UI kit's button (an AppCompat button).
package com.huawei.uikit.hwbutton.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class HwButton extends AppCompatButton {
    public HwButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
