/*
 * Treats the first child that is not the footer as the content, and drives everything from one
 * state field. A touch is intercepted only once a vertical move passes the touch slop where the
 * content cannot scroll any further. Downward moves shift the content by half the finger distance
 * and switch between the pull-down and release states against the refresh height. Upward moves arm
 * a load-more. On release, a load-more shows the footer and waits for finishLoadMore; any other
 * state returns to None and the content animates back to 0.
 */
package com.huawei.tips.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.tips.refresh.api.RefreshState;
import com.huawei.tips.refresh.defaults.DefaultRefreshListener;
import com.huawei.tips.refresh.wrapper.RsFooterApiWrapper;

/**
 * Refresh layout around one content view: pulling down at the top moves the content with the
 * header offset and, released past the refresh height, refreshes; pulling up at the bottom loads
 * more while the footer shows.
 */
public class RsLayout extends FrameLayout {
    /**
     * The content moves half as far as the finger: a 200 px pull gives a 100 px offset.
     */
    private static final float DRAG_RATE = 0.5F;

    private final int touchSlop;

    /**
     * The offset at which a pull flips to ReleaseToRefresh. It is 64 dp by default, for example
     * 192 px at density 3, which takes a 384 px finger pull.
     */
    private int refreshHeight;

    private RefreshState state = RefreshState.None;

    private DefaultRefreshListener refreshListener;

    private OnRefreshListener onRefreshListener;

    private OnLoadMoreListener onLoadMoreListener;

    private RsFooterApiWrapper footer;

    private boolean noMoreData;

    private float downY;

    private boolean dragging;

    private int offset;

    public RsLayout(Context context) {
        this(context, null);
    }

    public RsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = Math.round(64 * context.getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeight(int refreshHeight) {
        this.refreshHeight = refreshHeight;
    }

    public void setRefreshListener(DefaultRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Puts the footer at the bottom, hidden until more data loads.
     */
    public void setRefreshFooter(RsFooterApiWrapper footerWrapper) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = footerWrapper;
        View footerView = footerWrapper.getView();
        // The footer starts hidden. Release shows it when loading begins, and finishLoadMore hides
        // it again unless there is no more data.
        footerView.setVisibility(View.GONE);
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
    }

    public void finishLoadMore() {
        if (state == RefreshState.Loading) {
            // With no more data, the footer is left visible after loading ends.
            if (footer != null && !noMoreData) {
                footer.getView().setVisibility(View.GONE);
            }
            setState(RefreshState.None);
        }
    }

    /**
     * Ends loading, with no more data to come.
     */
    public void finishLoading() {
        // No-more-data is set first, so finishLoadMore leaves the footer shown and canLoadMore
        // stays false for later pulls.
        setNoMoreData(true);
        finishLoadMore();
    }

    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
            // The down event is never intercepted, so children still receive it; here it only
            // records the start point for the slop check.
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = event.getY() - downY;
            View content = getContent();
            if (content == null || state == RefreshState.Loading) {
                return false;
            }
            // Direction -1 asks whether the content can still scroll toward its top. A pull down
            // is taken only at the top, and a pull up only at the bottom when load-more is
            // allowed.
            if (dy > touchSlop && !canScroll(content, -1)) {
                dragging = true;
            } else if (dy < -touchSlop && !canScroll(content, 1) && canLoadMore()) {
                dragging = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event, so the start point is recorded here
                // instead.
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.Loading) {
                    return true;
                }
                float dy = event.getY() - downY;
                // Any downward distance moves the header. An upward one only arms load-more, and
                // does nothing when load-more is off.
                if (dy > 0) {
                    moveHeader(Math.round(dy * DRAG_RATE), true);
                } else if (canLoadMore()) {
                    setState(RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A release during loading is ignored, so the state stays Loading until
                // finishLoadMore.
                if (state != RefreshState.Loading) {
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveHeader(int newOffset, boolean byUser) {
        offset = newOffset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(newOffset);
        }
        // The return animation passes false, so its frames move the content without changing the
        // state that release has set.
        if (byUser) {
            setState(newOffset >= refreshHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        }
        if (refreshListener != null) {
            refreshListener.onHeaderMoving(state, newOffset);
        }
    }

    private void release() {
        if (state == RefreshState.PullUpToLoad) {
            setState(RefreshState.Loading);
            if (footer != null) {
                footer.getView().setVisibility(View.VISIBLE);
            }
            // No null check is needed here, because PullUpToLoad is only set when canLoadMore
            // found a listener.
            onLoadMoreListener.onLoadMore(this);
            return;
        }
        if (state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        }
        // Reached after a refresh is reported, or straight from PullDownToRefresh. The state goes
        // back to None at once and the content animates from its offset to 0.
        setState(RefreshState.None);
        ValueAnimator animator = ValueAnimator.ofInt(offset, 0);
        animator.addUpdateListener(animation -> moveHeader((int) animation.getAnimatedValue(), false));
        animator.start();
    }

    private boolean canLoadMore() {
        return onLoadMoreListener != null && !noMoreData;
    }

    private void setState(RefreshState newState) {
        // Repeated states are dropped, so onStateChanged fires only on a real change, even though
        // drag moves call this on every event.
        if (state == newState) {
            return;
        }
        state = newState;
        if (refreshListener != null) {
            refreshListener.onStateChanged(newState, offset);
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Without a footer, the first child is the content; with one, the footer view is
            // skipped wherever it sits.
            if (footer == null || child != footer.getView()) {
                return child;
            }
        }
        return null;
    }

    /**
     * Whether the view, or one of its shown descendants, can still scroll in the direction.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Children that are not visible are skipped, so a hidden list that could still
                // scroll does not block the pull.
                if (child.getVisibility() == View.VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Told when a pull past the refresh height is released.
     */
    public interface OnRefreshListener {
        void onRefresh(RsLayout layout);
    }

    /**
     * Told when a pull at the bottom is released.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(RsLayout layout);
    }
}
