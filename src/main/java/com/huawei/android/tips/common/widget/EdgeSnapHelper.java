/*
 * A LinearSnapHelper variant that snaps a LinearLayoutManager list so an item lines up with the
 * start edge after padding, using a separate formula for right-to-left layouts. findSnapView picks
 * either the first visible item or the next one, depending on how much of the first still shows,
 * and falls back to the parent's choice. calculateDistanceToFinalSnap turns that view into x/y
 * deltas using cached OrientationHelpers, and snapToNearest chains both and smooth-scrolls. The
 * RecyclerView stored in attachToRecyclerView drives the RTL check.
 */
package com.huawei.android.tips.common.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Optional;

/**
 * Snap helper that aligns the nearest item with the start edge
 *
 */
public final class EdgeSnapHelper extends LinearSnapHelper {
    /**
     * Reused on every call, so the array returned by calculateDistanceToFinalSnap is overwritten
     * by the next call.
     */
    private final int[] distances = new int[2];
    private @Nullable
    OrientationHelper horizontalHelper;

    private @Nullable
    OrientationHelper verticalHelper;

    private RecyclerView recyclerView;

    private EdgeSnapHelper() {
    }

    /**
     * In LTR the result is the decorated start minus start padding: a start of 120 with padding 16
     * scrolls 104 pixels. In RTL it is the decorated end minus total space minus start padding.
     */
    private int computeDistanceToSnap(View target, OrientationHelper helper) {
        int distanceToEdge;
        int targetStart;
        if (isLayoutRtl()) {
            targetStart = helper.getDecoratedEnd(target);
            int layoutEnd = helper.getTotalSpace();
            distanceToEdge = helper.getStartAfterPadding();
            targetStart = targetStart - layoutEnd;
        } else {
            targetStart = helper.getDecoratedStart(target);
            distanceToEdge = helper.getStartAfterPadding();
        }
        return targetStart - distanceToEdge;
    }

    @NonNull
    private Optional<View> findSnapCandidate(RecyclerView.LayoutManager manager, OrientationHelper helper) {
        // A non-linear manager, an empty list, or a list whose last item is already fully visible
        // yields no candidate, so callers fall back to the parent's snap view.
        if (!(manager instanceof LinearLayoutManager)) return Optional.empty();
        LinearLayoutManager linearManager = (LinearLayoutManager) manager;
        int currentFirstVisibleItem = linearManager.findFirstVisibleItemPosition();
        if (currentFirstVisibleItem == RecyclerView.NO_POSITION) return Optional.empty();
        if (linearManager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return Optional.empty();
        }
        View firstVisibleSection = linearManager.findViewByPosition(currentFirstVisibleItem);
        if (firstVisibleSection == null) return Optional.empty();
        // In LTR the decorated end is how far the first item reaches into the list. For an item
        // 300 tall, an end of 160 passes the half test (150) and keeps it, while an end of 100
        // moves to the next item.
        int start = helper.getDecoratedEnd(firstVisibleSection);
        int end = helper.getDecoratedMeasurement(firstVisibleSection);
        if (isLayoutRtl()) {
            int end2 = helper.getTotalSpace();
            int start2 = helper.getStartAfterPadding();
            // In RTL, the first item is kept when getDecoratedEnd() minus getStartAfterPadding() and getTotalSpace() is below half of
            // getDecoratedMeasurement().
            if (start - (start2 + end2) < end >> 1) {
                return Optional.of(firstVisibleSection);
            }
        } else if (start >= end >> 1 && start > 0) {
            return Optional.of(firstVisibleSection);
        }
        // When too little of the first item shows, the following item is the target;
        // findViewByPosition may return null, which gives an empty result.
        if (linearManager.findLastCompletelyVisibleItemPosition() != manager.getItemCount() - 1) {
            return Optional.ofNullable(manager.findViewByPosition(currentFirstVisibleItem + 1));
        }
        return Optional.empty();
    }

    /**
     * The layout direction is passed through IntIsOneFunction, and a missing RecyclerView counts
     * as not RTL.
     */
    private boolean isLayoutRtl() {
        return (Boolean) Optional.ofNullable(recyclerView)
                .map(View::getLayoutDirection)
                .map(IntIsOneFunction.INSTANCE)
                .orElse(Boolean.FALSE);
    }

    /**
     * create
     *
     * @return new snap helper
     */
    @NonNull
    public static EdgeSnapHelper create() {
        return new EdgeSnapHelper();
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Stored first so isLayoutRtl and snapToNearest use the new list; FlingListenerReset runs
        // on a non-null list before super.attachToRecyclerView, which throws IllegalStateException
        // if the list already has an OnFlingListener.
        this.recyclerView = recyclerView;
        Optional.ofNullable(recyclerView)
                .ifPresent(FlingListenerReset.INSTANCE);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    @NonNull
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        if (layoutManager.canScrollHorizontally()) {
            // A helper is rebuilt only when it is missing or bound to a different layout manager.
            if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            distances[0] = computeDistanceToSnap(targetView, horizontalHelper);
        } else {
            distances[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            distances[1] = computeDistanceToSnap(targetView, verticalHelper);
        } else {
            distances[1] = 0;
        }
        return distances;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // The parent's result is computed first so it can serve as the fallback; horizontal
        // managers use the horizontal helper and all others the vertical one.
        View superResult = super.findSnapView(layoutManager);
        if (!(layoutManager instanceof LinearLayoutManager)) return superResult;
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return findSnapCandidate(layoutManager, horizontalHelper).orElse(superResult);
        }
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return findSnapCandidate(layoutManager, verticalHelper).orElse(superResult);
    }

    public void snapToNearest() {
        if (recyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        View targetView = findSnapView(layoutManager);
        if (targetView == null) return;
        int[] distance = calculateDistanceToFinalSnap(layoutManager, targetView);
        if (distance.length <= 1) return;
        // Zero on both axes means the target is already aligned, so no scroll starts.
        if (distance[0] == 0 && distance[1] == 0) return;
        recyclerView.smoothScrollBy(distance[0], distance[1]);
    }
}
