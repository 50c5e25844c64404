package com.huawei.android.tips.subject.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Listen to AppBarLayout Y coordinates and keep the view placed just below it
 */
public class NoNetBarBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Construction method
     *
     * @param context the context
     * @param attrs the attrs
     */
    public NoNetBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Only AppBarLayout changes trigger onDependentViewChanged for this child.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child,
        @NonNull View dependency) {
        float appBarHeight = dependency.getMeasuredHeight();
        // Bottom edge of the app bar: y of -40 and height 160 put the child at 120.
        float translationY = dependency.getY() + appBarHeight;
        child.setY(translationY);
        // Returning true tells CoordinatorLayout the child's position changed.
        return true;
    }
}
