/*
 * Keeps the buttons bar attached below the view with id fl_slideBar, which the CoordinatorLayout
 * tracks as a dependency, while clamping it so it never sits higher than the parent's bottom minus
 * its own height and the navigation bar inset.
 */
package com.huawei.android.tips.detail.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.detail.R;

public class ButtonsBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Static, so it is shared by every instance; it is refreshed from the current context each
     * time layoutDependsOn matches the slide bar.
     */
    private static int bottomInset;

    public ButtonsBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if (!(dependency instanceof FrameLayout) || dependency.getId() != R.id.fl_slideBar) {
            return super.layoutDependsOn(parent, child, dependency);
        }
        bottomInset = DisplayUtils.getNavigationBarInset(parent.getContext());
        return true;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child,
            @NonNull View dependency) {
        float parentHeight = parent.getMeasuredHeight();
        child.setTranslationY(dependency.getTranslationY());
        float newY = dependency.getMeasuredHeight() + dependency.getY();
        // Lowest allowed top of the bar: with parent 2000 px, bar 200 px and inset 100 px, minY is
        // 1700, so a slide bar ending at 1500 still leaves the bar at 1700.
        float minY = (parentHeight - child.getMeasuredHeight()) - bottomInset;
        if (newY < minY) {
            newY = minY;
        }
        child.setY(newY);
        return true;
    }
}
