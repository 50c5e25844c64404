/*
 * Lays out a NestedScrollView in the gap between the fl_slideBar header and the fl_buttons bar,
 * both found through layoutDependsOn. Calls must come in that order, because the buttons view is
 * remembered only when layoutDependsOn sees it.
 */
package com.huawei.android.tips.detail.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.huawei.android.tips.detail.R;

import java.util.Optional;

public class CommentsBehavior extends CoordinatorLayout.Behavior {
    /**
     * Captured in layoutDependsOn and read in layoutComments for the bottom edge.
     */
    private View buttonsView;

    public CommentsBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Throws ClassCastException if this behavior is attached to anything but a
        // NestedScrollView.
        NestedScrollView commentsView = (NestedScrollView) child;
        if ((dependency instanceof FrameLayout) && dependency.getId() == R.id.fl_slideBar) {
            return true;
        }
        if ((dependency instanceof FrameLayout) && dependency.getId() == R.id.fl_buttons) {
            this.buttonsView = dependency;
            return true;
        }
        return super.layoutDependsOn(parent, commentsView, dependency);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child,
            @NonNull View dependency) {
        NestedScrollView commentsView = (NestedScrollView) child;
        return layoutComments(parent, commentsView, dependency);
    }

    public boolean layoutComments(@NonNull CoordinatorLayout parent, @NonNull NestedScrollView child,
            @NonNull View dependency) {
        // A change of the buttons bar alone triggers no relayout; only slide bar changes
        // reposition the list.
        if ((dependency instanceof FrameLayout) && dependency.getId() == R.id.fl_buttons) {
            return true;
        }
        // Until the buttons view has been seen, the bottom edge falls back to 0.
        float buttonBarY = Optional.ofNullable(this.buttonsView)
            .map(View::getY)
            .orElse(0F);
        int headerBottom = (int) (dependency.getY() + dependency.getMeasuredHeight());
        // Top is the header's bottom and bottom is the buttons bar's top: header at y 100 with
        // height 300 and buttons at 1700 give a list from 400 to 1700.
        child.layout(
            parent.getPaddingLeft(),
            headerBottom,
            parent.getMeasuredWidth() - parent.getPaddingRight(),
            (int) buttonBarY);
        return true;
    }
}
