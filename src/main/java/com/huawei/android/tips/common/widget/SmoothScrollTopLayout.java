/*
 * A FrameLayout that hosts at most one child and animates it back toward its top when the status
 * bar is clicked or scrollToTop is called. For a RecyclerView child it keeps an estimated scroll
 * offset, updated from scroll events and size changes and kept across state save and restore. That
 * offset drives a ValueAnimator whose values feed ScrollAnimatorUpdater, while other children
 * animate from getScrollY to zero. The status-bar listener is registered only while the view is
 * attached, and a touch-down stops a running animation.
 */
package com.huawei.android.tips.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.android.tips.common.receiver.OnStatusBarClickListener;
import com.huawei.android.tips.common.receiver.StatusBarClickReceiver;
import com.huawei.android.tips.common.utils.DisplayUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Optional;

import android.view.animation.DecelerateInterpolator;

public class SmoothScrollTopLayout extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Status-bar clicks start the scroll unless DisplayUtils.isMagicWindowMode reports true for
     * this context.
     */
    private final OnStatusBarClickListener statusBarListener = () -> {
        if (!DisplayUtils.isMagicWindowMode(getContext())) {
            startAutoScroll();
        }
    };
    private boolean scrollDisabled = false;
    private Runnable preAnimationAction;
    private int lastMeasuredWidth = 0;
    private int lastMeasuredHeight = 0;
    /**
     * Largest first-visible item height seen so far; it never shrinks, so offset estimates use the
     * tallest row measured.
     */
    private int maxChildHeight = 0;
    private boolean isVisible;
    private ValueAnimator animator;
    /**
     * Package-private so ScrollResetListener can clear it. It holds the negated result of
     * computeScrollOffset, and zero means there is nothing to scroll.
     */
    int scrollOffset = DEFAULT_VALUE;

    public SmoothScrollTopLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setClipChildren(false);
        this.isVisible = getVisibility() == VISIBLE;
    }

    /**
     * compute scroll duration
     *
     * @param offset offset
     * @return duration
     */
    private int computeScrollDuration(int offset) {
        // Returns 0 ms for no offset and 400 ms up to 5000 px, then adds 200 ms per full 5000 px
        // beyond that, capped at 800. For 12000 px, floor(7000/5000) is 1, giving 600 ms; 17000 px
        // gives 800.
        if (offset == 0) return DEFAULT_VALUE;
        final int pxOnceNormal = 5000;
        final int timeBase = 400;
        int absOffset = Math.abs(offset);
        if (absOffset <= pxOnceNormal) return timeBase;
        final int normalIncr = 200;
        int result = BigDecimal.valueOf(absOffset - pxOnceNormal)
                .divide(BigDecimal.valueOf(pxOnceNormal), RoundingMode.FLOOR)
                .multiply(BigDecimal.valueOf(normalIncr))
                .intValue() + timeBase;
        return result >= 800 ? 800 : result;
    }

    private void checkSingleChild() {
        // Called before super.addView in every overload, so a second child throws before it is
        // attached.
        if (getChildCount() > 0) {
            throw new IllegalStateException(
                    SmoothScrollTopLayout.class.getSimpleName() + " can host only one direct child");
        }
    }

    /**
     * compute scroll offset
     *
     * @param scrollableView scrollable View
     * @return offset
     */
    private int computeScrollOffset(RecyclerView scrollableView) {
        // Estimates the offset as first visible position times item height minus that item's top:
        // position 3, height 200 and top -50 give 650. A null list, a non-linear manager, or no
        // view at that position returns 0.
        if (scrollableView == null) {
            return DEFAULT_VALUE;
        }
        RecyclerView.LayoutManager layoutManager = scrollableView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return DEFAULT_VALUE;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        // current pos
        int currentPos = manager.findFirstVisibleItemPosition();
        View item = manager.findViewByPosition(currentPos);
        if (item == null) return DEFAULT_VALUE;
        int itemHeight = item.getHeight();
        itemHeight = Math.max(maxChildHeight, itemHeight);
        maxChildHeight = itemHeight;

        return currentPos * itemHeight - item.getTop();
    }

    /**
     * attach scroll listener
     */
    private void attachScrollListener() {
        // Only a RecyclerView first child is tracked, and every scroll stores the negated
        // estimate.
        View mainContentView = getChildAt(DEFAULT_VALUE);
        if (mainContentView instanceof RecyclerView) {
            ((RecyclerView) mainContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    scrollOffset = -computeScrollOffset(recyclerView);
                }
            });
        }
    }

    private void startAutoScroll() {
        // Checked in order: not disabled, host activity lifecycle accepted by
        // ResumedStatePredicate (a context that is not a FragmentActivity fails), view visible,
        // and a child present.
        if (scrollDisabled) return;
        Context context = getContext();
        boolean isResumed = (context instanceof FragmentActivity
                ? Optional.of((FragmentActivity) context) : Optional.<FragmentActivity>empty())
                .map(ComponentActivity::getLifecycle)
                .map(Lifecycle::getCurrentState)
                .filter(ResumedStatePredicate.INSTANCE)
                .isPresent();
        if (!isResumed) return;
        if (!isVisible) return;
        if (getChildCount() <= DEFAULT_VALUE) {
            return;
        }

        // Runs on every trigger that passes the checks above, even when no animation then starts
        // because one is running or the offset is zero.
        if (preAnimationAction != null) {
            preAnimationAction.run();
        }

        // if already animating, return immediately
        if (animator != null && animator.isRunning()) return;

        View mainContentView = getChildAt(DEFAULT_VALUE);
        if (mainContentView == null) return;

        if (mainContentView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) mainContentView;
            // Zero means the list is at the top, or no offset has been computed yet.
            if (scrollOffset == DEFAULT_VALUE) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }

            // reset scroll state
            sendCancelTouchEvents();
            // start scroll
            int offsetY = scrollOffset;
            // Starts from the stored offset and ends at 1000; ScrollAnimatorUpdater scrolls by
            // each step's difference.
            animator = ValueAnimator.ofInt(offsetY, 1000);
            animator.setInterpolator(new DecelerateInterpolator());
            int duration = computeScrollDuration(scrollOffset);
            // Grids multiply the duration by the span count, so 400 ms with 3 spans becomes 1200
            // ms.
            if (layoutManager instanceof GridLayoutManager) {
                duration = duration * ((GridLayoutManager) layoutManager).getSpanCount();
            }
            animator.setDuration(duration);
            animator.addUpdateListener(new ScrollAnimatorUpdater(this, offsetY, recyclerView));
            // Zeroes scrollOffset when the run ends. A touch-down removes this listener first, so
            // an interrupted run keeps the old offset.
            animator.addListener(new ScrollResetListener(this));
            animator.start();
        } else {
            // Any other child animates its own scrollY from the current value to 0, with each
            // value passed to ScrollAnimationListener.
            int offset = mainContentView.getScrollY();
            if (offset == DEFAULT_VALUE) return;
            sendCancelTouchEvents();
            animator = ValueAnimator.ofInt(offset, DEFAULT_VALUE);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(computeScrollDuration(offset));
            animator.addUpdateListener(new ScrollAnimationListener(this));
            animator.start();
        }
    }

    @Override
    public void addView(View child) {
        checkSingleChild();
        super.addView(child);
        attachScrollListener();
    }

    @Override
    public void addView(View child, int index) {
        checkSingleChild();
        super.addView(child, index);
        attachScrollListener();
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        checkSingleChild();
        super.addView(child, params);
        attachScrollListener();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        checkSingleChild();
        super.addView(child, index, params);
        attachScrollListener();
    }

    @Override
    public void scrollBy(int x, int y) {
        // Scroll requests go to the single child instead of moving this frame's content; with no
        // child they do nothing.
        if (getChildCount() <= DEFAULT_VALUE) {
            return;
        }
        View child = getChildAt(DEFAULT_VALUE);
        if (child == null) return;
        child.scrollBy(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (getChildCount() <= DEFAULT_VALUE) {
            return;
        }
        View child = getChildAt(DEFAULT_VALUE);
        if (child == null) return;
        child.scrollTo(x, y);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (animator != null && animator.isRunning()) {
                // Listeners are removed before cancel so that cancelling does not fire
                // ScrollResetListener.
                animator.removeAllListeners();
                animator.cancel();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setScrollDisabled(boolean disabled) {
        this.scrollDisabled = disabled;
    }

    public void setPreAnimationAction(Runnable runnable) {
        this.preAnimationAction = runnable;
    }

    public void scrollToTop() {
        startAutoScroll();
    }

    public void sendCancelTouchEvents() {
        // Both events pass through this view's own dispatchTouchEvent: the down cancels a running
        // animator, and the cancel that follows ends any gesture the child is handling. Each event
        // is recycled after dispatch.
        MotionEvent evt = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 0, 0, 0);
        dispatchTouchEvent(evt);
        evt.recycle();

        evt = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0,
                0);
        dispatchTouchEvent(evt);
        evt.recycle();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removal on detach, so StatusBarClickReceiver holds the listener only while
        // this view is in a window.
        StatusBarClickReceiver.addListener(statusBarListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StatusBarClickReceiver.removeListener(statusBarListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // On a size change the offset recomputation is posted to the RecyclerView, so it runs
        // after the current measure and layout pass instead of against old item positions.
        if (lastMeasuredWidth != width || lastMeasuredHeight != height) {
            View mainContentView = getChildAt(DEFAULT_VALUE);
            if (mainContentView instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) mainContentView;
                recyclerView.post(() -> scrollOffset = -computeScrollOffset(recyclerView));
            }
        }
        lastMeasuredWidth = width;
        lastMeasuredHeight = height;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only state written by onSaveInstanceState carries the offset; any other Parcelable goes
        // straight to the parent.
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            scrollOffset = savedState.scrollOffset;
            super.onRestoreInstanceState(savedState.getSuperState());
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState state = new SavedState(superState);
        state.scrollOffset = scrollOffset;
        return state;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The visibility reported here belongs to changedView, which may be an ancestor;
        // startAutoScroll does nothing while this is false.
        this.isVisible = visibility == VISIBLE;
    }

    /**
     * The Parcel holds the parent's state followed by the offset int, and the Parcel constructor
     * reads them back in that order.
     */
    private static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Creator() {
            @Override
            public Object createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public Object[] newArray(int size) {
                return new SavedState[size];
            }
        };
        int scrollOffset;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            scrollOffset = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(scrollOffset);
        }
    }
}
