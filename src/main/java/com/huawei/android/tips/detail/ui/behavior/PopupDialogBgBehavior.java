/*
 * Moves a dialog background view so its top follows the current y of the fl_slideBar view whenever
 * that view changes.
 */
package com.huawei.android.tips.detail.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.huawei.android.tips.detail.R;

public class PopupDialogBgBehavior extends CoordinatorLayout.Behavior<View> {
    public PopupDialogBgBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if ((dependency instanceof FrameLayout) && dependency.getId() == R.id.fl_slideBar) {
            return true;
        }
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child,
        @NonNull View dependency) {
        // Truncated to whole pixels before being set, so a y of 120.7 places the background at
        // 120.
        int translationY = (int) dependency.getY();
        child.setY(translationY);
        return super.onDependentViewChanged(parent, child, dependency);
    }
}
