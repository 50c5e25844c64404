package com.huawei.android.tips.common.widget.scrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarView;

/**
 * The app's scroll bar: follows its scrollable view, moves with the content's over-scroll and lets
 * the user drag the list by its thumb.
 */
public class TipsScrollbarView extends HwScrollbarView {
    private View scrollableView;

    private OnFastScrollListener onFastScrollListener;

    private TipsOverScrollProxy overScrollProxy;

    private float lastTouchY;

    public TipsScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getScrollableView() {
        return scrollableView;
    }

    public void setScrollableView(View view) {
        this.scrollableView = view;
        if (view instanceof RecyclerView) {
            HwScrollbarHelper.bindRecyclerView((RecyclerView) view, this);
        }
    }

    public void setOnFastScrollListener(OnFastScrollListener listener) {
        this.onFastScrollListener = listener;
    }

    public void setOverScrollProxy(TipsOverScrollProxy proxy) {
        this.overScrollProxy = proxy;
    }

    /**
     * Shows the bar where the scrollable view stands now, shifted by the content's over-scroll.
     */
    public void updateScrollbar() {
        setVisibility(VISIBLE);
        boolean overScroll = overScrollProxy != null && overScrollProxy.isOverScroll();
        setTranslationY(overScroll ? -overScrollProxy.getOverScrollOffset() : 0);
        invalidate();
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    /**
     * A drag along the bar scrolls the list by the same share of its whole height.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(scrollableView instanceof RecyclerView) || onFastScrollListener == null || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            RecyclerView list = (RecyclerView) scrollableView;
            int range = list.computeVerticalScrollRange();
            int dy = (int) ((event.getY() - lastTouchY) * range / getHeight());
            lastTouchY = event.getY();
            onFastScrollListener.onFastScrollChanged(0, dy, event.getY() / getHeight());
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Told of each drag on the bar's thumb.
     */
    public interface OnFastScrollListener {
        void onFastScrollChanged(int dx, int dy, float scrollFraction);
    }
}
