/*
 * Reports through the abstract onScrollBottom when a user-driven scroll brings the last attached
 * child into the final two adapter positions. onScrolled only arms a pending flag.
 * onScrollStateChanged fires the callback once the list settles or goes idle, then clears the
 * flag.
 */
package com.huawei.android.tips.common.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that reports when the user has scrolled near the end of the list
 *
 */
public abstract class BottomScrollListener extends RecyclerView.OnScrollListener {
    private static final int BOTTOM_LIMIT_COUNT = 2;
    /**
     * Latches off after one trigger and re-arms only when the user scrolls back above the
     * threshold, so lingering near the bottom reports once.
     */
    private boolean isCanScrollFooter = true;
    private boolean isScrollFooter = false;
    private boolean isUserTouch = false;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                isUserTouch = false;
                if (isScrollFooter) {
                    onScrollBottom();
                }
                isScrollFooter = false;
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                isUserTouch = true;
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (isScrollFooter) {
                    onScrollBottom();
                }
                isScrollFooter = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Scrolls are checked only between a drag and the next idle state; a smooth scroll started
        // without a drag leaves isUserTouch false.
        if (!isUserTouch) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        int lastTag = layoutManager.getChildCount();
        if (lastTag <= 0) {
            return;
        }
        View view = layoutManager.getChildAt(lastTag - 1);
        if (view == null) {
            return;
        }
        // With 20 items the threshold is 18, so the callback is armed when the last attached child
        // is at position 18 or 19.
        if (layoutManager.getPosition(view) >= layoutManager.getItemCount() - BOTTOM_LIMIT_COUNT) {
            if (isCanScrollFooter) {
                isCanScrollFooter = false;
                isScrollFooter = true;
            }
        } else {
            isCanScrollFooter = true;
        }
    }

    public abstract void onScrollBottom();
}
