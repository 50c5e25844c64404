/*
 * Horizontal banner that wraps a ViewPager2 in a FrameLayout and feeds it the caller's adapter
 * through an InfiniteLoopAdapter, so pages repeat when only one column is shown. PagingState, set
 * from the column width, decides whether pages loop, whether all of them fit at once and whether
 * the sibling indicator shows. refresh reapplies that state after bind, reset and data changes.
 * Handler message 1 drives auto-scroll, which is started and stopped from attach, visibility,
 * touch and adapter changes. dispatchTouchEvent consumes all touches: horizontal drags are
 * forwarded to the pager's inner RecyclerView, and short taps become clicks on the page under the
 * finger.
 */
package com.huawei.tips.ui.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import ability.install.AppUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.column.TipsColumn;
import com.huawei.android.tips.home.R;
import com.huawei.tips.ui.banner.binding.ViewHolderBinder;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import java.math.BigDecimal;
import java.util.Optional;
import java.util.function.Consumer;

public class TipsBanner extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Touch-down position in this view's coordinates, compared with the up position against
     * touchSlop to tell a tap from a drag.
     */
    private final PointF downPoint = new PointF();

    private final PointF currentPoint = new PointF();

    /**
     * Queue for auto-scroll message 1. HandlerCallback advances a page and re-sends the message,
     * and startAutoScroll checks hasMessages so that only one message is pending.
     */
    private final Handler handler = new Handler(new HandlerCallback(null));

    /**
     * Enables auto-scroll. Set from XML and from setAutoScroll, and also checked by
     * HandlerCallback before each step.
     */
    private boolean autoScroll;

    /**
     * When true, dispatchTouchEvent swallows every event without forwarding or clicking.
     */
    private boolean touchDisabled;

    /**
     * Set by the gesture listener once a drag is mostly horizontal. While it is true, the
     * gesture's up or cancel event goes straight to the inner list instead of through tap
     * handling.
     */
    private boolean horizontalScrolling;

    final PagingState pagingState;

    private final ViewPager2.OnPageChangeCallback pageChangeListener = new PageChangeListener();

    @NonNull
    private final GestureDetector.SimpleOnGestureListener gestureListener;

    /**
     * Registered on the current loop adapter so that data changes schedule a banner update.
     * setAdapter moves it to each new adapter.
     */
    private final RecyclerView.AdapterDataObserver dataObserver;

    /**
     * Reused hit rectangle for performClickAt, which avoids allocating one per child.
     */
    @NonNull
    private final Rect tempRect;

    private ViewPager2 viewPager;

    /**
     * Wraps the caller's adapter. getItemCount is the pager's item count including looping, and
     * getRealItemCount is the number of real pages used for modulo mapping.
     */
    @Nullable
    private InfiniteLoopAdapter<? extends RecyclerView.ViewHolder> adapter;

    private ViewPager2.OnPageChangeCallback userPageListener;

    /**
     * Receives the selected item's holder and real page when scrolling goes idle.
     */
    private ViewHolderBinder itemListener;

    /**
     * Auto-scroll starts only when this is set and its fragment is not hidden; a null checker
     * counts as hidden.
     */
    private HiddenChecker visibilityCallback;

    private boolean rtl;

    private int autoScrollDelayMillis;

    /**
     * Largest pointer travel in pixels still treated as a tap.
     */
    private int touchSlop;

    private GestureDetector gestureDetector;

    /**
     * Kept here instead of on the View, so the overridden getter returns exactly what was set.
     */
    private CharSequence contentDescription;

    private int pageMargin;

    /**
     * Gap given to MarginPageTransformer; bind replaces it with the column gutter.
     */
    private int halfPageMargin;

    public TipsBanner(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        autoScroll = false;
        touchDisabled = false;
        horizontalScrolling = false;
        pagingState = new PagingState();
        gestureListener = new TipsBannerGestureListener();
        dataObserver = new BannerUpdateObserver();
        tempRect = new Rect();
        // XML attributes default to auto-scroll off, left-to-right and a 3000 ms delay.
        TypedArray tipsBannerTypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TipsBanner);
        autoScroll = tipsBannerTypedArray.getBoolean(R.styleable.TipsBanner_autoScroll, false);
        rtl = tipsBannerTypedArray.getBoolean(R.styleable.TipsBanner_isRtl, false);
        autoScrollDelayMillis = tipsBannerTypedArray.getInt(R.styleable.TipsBanner_autoScrollDelayedMillis, 3000);
        tipsBannerTypedArray.recycle();
        pageMargin = AppUtils.dpToPx(12.0f);
        // Half of the 12 dp margin. For example, if dpToPx returns 36, the gap is 18 px.
        halfPageMargin = pageMargin >> 1;
        HwColumnSystem column = new HwColumnSystem(context);
        column.setColumnType(11);
        // Initial width comes from the column system's total count; a count other than 4, 8 or 12
        // becomes SMALL.
        pagingState.setColumn(Column.valueOf(column.getTotalColumnCount()));
        // With clipping off, neighbouring pages shifted by the page transformer can draw outside
        // the pager bounds.
        setClipChildren(false);
        setClipToPadding(false);
        setNestedScrollingEnabled(false);
        Context context2 = getContext();
        // 12 dp rounded to pixels. For example, density 2.75 gives 33 px. A missing context leaves
        // 0, so any movement beyond 0 px counts as a drag.
        touchSlop = context2 == null ? 0 : Math.round(12.0f * context2.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, gestureListener);
        viewPager = new ViewPager2(context);
        viewPager.setPageTransformer(new MarginPageTransformer(halfPageMargin));
        viewPager.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        // Keeps three pages on each side of the current one laid out, so the side pages are
        // present in multi-column layouts.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);
        viewPager.setNestedScrollingEnabled(false);
        getRecyclerView().ifPresent(RecyclerConfigConsumer.INSTANCE);
        viewPager.setId(R.id.tipsBanner);
        // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so the pager itself is not announced; this
        // view's own content description is used instead.
        viewPager.setImportantForAccessibility(2);
        viewPager.setScreenReaderFocusable(false);
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        // -1 is MATCH_PARENT and 8388611 is Gravity.START, so the pager starts at the start edge
        // until bind sizes it.
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        layoutParams.gravity = 8388611;
        addView(viewPager, layoutParams);
    }

    /**
     * Applies a column layout. It sets the paging width, pads the banner by the column margin and
     * uses the gutter as the page gap; a negative or unchanged gutter keeps the current
     * transformer. It sizes the pager to a 4-column span at 9:16 height, then refreshes. For
     * example, a 640 px span gives a height of 360 px.
     */
    public static void bind(TipsBanner tipsBanner, TipsColumn tipsColumn) {
        tipsBanner.pagingState.setColumn(Column.valueOf(tipsColumn.getColumnCount()));
        int padding = tipsColumn.margin();
        ViewUtils.setHorizontalPaddingRelative(tipsBanner, padding, padding);
        int gutter = tipsColumn.gutter();
        ViewPager2 viewPager2 = tipsBanner.viewPager;
        if (viewPager2 != null && gutter >= 0 && tipsBanner.halfPageMargin != gutter) {
            tipsBanner.halfPageMargin = gutter;
            viewPager2.setPageTransformer(new MarginPageTransformer(gutter));
        }
        int width = tipsColumn.spanPixels(4);
        int height = (int) (((float) width) * 0.5625f);
        if (!(tipsBanner.viewPager == null)) {
            ViewGroup.LayoutParams layoutParams = tipsBanner.viewPager.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            tipsBanner.viewPager.setLayoutParams(layoutParams);
        }
        tipsBanner.refresh();
    }

    /**
     * Sends the first auto-scroll message only when auto-scroll is enabled, the visibility checker
     * reports not hidden, a non-empty adapter is set and no message is already pending. Later
     * steps are re-sent by HandlerCallback.
     */
    private void startAutoScroll() {
        if (!autoScroll) {
            return;
        }
        if (!(Boolean) Optional.ofNullable(visibilityCallback).map(NotHiddenFunction.INSTANCE).orElse(Boolean.FALSE)) {
            return;
        }
        if (viewPager == null || this.adapter == null || this.adapter.getItemCount() == 0 || handler.hasMessages(1)) {
            return;
        }
        handler.sendEmptyMessageDelayed(1, (long) autoScrollDelayMillis);
    }

    private void stopAutoScroll() {
        handler.removeMessages(1);
    }

    /**
     * Reapplies the paging state. It pauses auto-scroll and shows the sibling indicator only on
     * SMALL. It repositions the pager, turns looping off when all pages fit and rebinds. After the
     * next layout pass it passes the captured item to the inner list, and it ends by restarting
     * auto-scroll. It does nothing until an adapter is set.
     */
    private void refresh() {
        if (adapter == null) {
            return;
        }
        stopAutoScroll();
        boolean isSmall = pagingState.isSmall();
        boolean fitsColumn = pagingState.fitsColumn();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewUtils.setVisible(((ViewGroup) parent).findViewById(R.id.bannerIndicator), isSmall);
        }
        if (pagingState.isMultiColumn()) {
            // Multi-column: jump to item 0 when all pages fit, otherwise stay on the current real
            // page.
            getPager().ifPresent(new PageScrollConsumer(this, fitsColumn));
        } else {
            // Single column: the non-animated path re-centres the current real page in the middle
            // copy of the loop.
            setCurrentPage(getCurrentPage(), false);
        }
        getPager().ifPresent(new CompleteCallbacks(fitsColumn));
        // When all pages are visible at once, repeating them would show duplicates, so looping is
        // switched off.
        adapter.setLoopEnabled(!fitsColumn);
        adapter.notifyDataSetChanged();
        if (viewPager != null) {
            int currentItem = getCurrentItem();
            // The item is captured now, before the data-set change is laid out, and is used once
            // by OnceLayoutListener.
            getViewTreeObserver().addOnGlobalLayoutListener(new OnceLayoutListener(this, currentItem));
        }
        startAutoScroll();
    }

    /**
     * Item 0 needs no adjustment; any other index is handed to ScrollPostConsumer with the pager's
     * inner list.
     */
    static void scrollOnLayout(TipsBanner tipsBanner, int i) {
        if (!(i == 0)) {
            tipsBanner.getRecyclerView().ifPresent(new ScrollPostConsumer(i));
        }
    }

    static Optional findHolderAt(TipsBanner tipsBanner, int i) {
        return tipsBanner.getRecyclerView().flatMap(new FindHolderFunction(i));
    }

    /**
     * Returns to the first real page. It pauses auto-scroll, jumps without animation, hands a
     * non-zero item to the inner list, re-runs the page transformer and restarts auto-scroll. It
     * makes the banner visible and records the real page count before refresh, so that fitsColumn
     * sees the new count.
     */
    static void reset(TipsBanner tipsBanner) {
        tipsBanner.stopAutoScroll();
        tipsBanner.setCurrentPage(0, false);
        int currentItem = tipsBanner.getCurrentItem();
        if (!(currentItem == 0)) {
            tipsBanner.getRecyclerView().ifPresent(new ScrollPostConsumer(currentItem));
        }
        Optional.ofNullable(tipsBanner.viewPager).ifPresent(ViewPager2::requestTransform);
        tipsBanner.startAutoScroll();
        tipsBanner.setVisibility(View.VISIBLE);
        tipsBanner.pagingState.setPageCount(tipsBanner.adapter == null ? 0 : tipsBanner.adapter.getRealItemCount());
        tipsBanner.refresh();
    }

    /**
     * Folds a looped pager index onto a real page by modulo. For example, with 5 real pages, item
     * 12 gives page 2. With no adapter or zero pages it returns 0, which avoids a division by
     * zero.
     */
    private int toRealPosition(int i) {
        InfiniteLoopAdapter<? extends RecyclerView.ViewHolder> infiniteLoopAdapter = adapter;
        int realItemCount = infiniteLoopAdapter == null ? 0 : infiniteLoopAdapter.getRealItemCount();
        if (realItemCount == 0) {
            return 0;
        }
        return i % realItemCount;
    }

    private int getCurrentItem() {
        ViewPager2 viewPager2 = viewPager;
        return viewPager2 == null ? 0 : viewPager2.getCurrentItem();
    }

    /**
     * Adds each view's left and top to point while walking up the parent chain. It subtracts
     * vertical scroll for NestedScrollView and RecyclerView parents and stops at the first parent
     * that is not a ViewGroup. The result offsets a local touch so that it can be compared with
     * getLocationInWindow bounds.
     */
    private Point accumulateOffset(View view, Point point) {
        if (view == null) {
            return point;
        }
        int left = view.getLeft();
        int top = view.getTop();
        point.x += left;
        point.y += top;
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            return point;
        }
        if (parent instanceof NestedScrollView) {
            point.y -= ((NestedScrollView) parent).getScrollY();
        }
        if (parent instanceof RecyclerView) {
            point.y -= ((RecyclerView) parent).getScrollY();
        }
        return accumulateOffset((ViewGroup) parent, point);
    }

    private Optional<RecyclerView.ViewHolder> getHolderAt(int i) {
        return getRecyclerView().flatMap(new FindHolderFunction(i));
    }

    private Optional<ViewPager2> getPager() {
        return Optional.ofNullable(viewPager);
    }

    /**
     * ViewPager2 hosts its pages in an inner RecyclerView. This chain returns that list, or empty
     * when there is no pager or the view found is not a RecyclerView.
     */
    private Optional<RecyclerView> getRecyclerView() {
        return getPager().filter(ChildCountPredicate.INSTANCE).map(FirstChildFunction.INSTANCE).filter(RecyclerViewPredicate.INSTANCE).map(ToRecyclerViewFunction.INSTANCE);
    }

    /**
     * Looping depends only on the column width: only the SMALL width loops, even when its pages
     * fit.
     */
    private boolean isLooping() {
        return !pagingState.isMultiColumn();
    }

    /**
     * Hit-tests each child of the inner list against the point in window coordinates and clicks
     * the holder of the first matching child that carries both tags. Coordinates are truncated to
     * int. A child without a numeric position tag or a ViewHolder tag is skipped, and the search
     * goes on.
     */
    public void performClickAt(float f, float f2, RecyclerView recyclerView) {
        for (int i2 = 0; i2 < recyclerView.getChildCount(); i2++) {
            View childAt = recyclerView.getChildAt(i2);
            int[] location = {0, 0};
            childAt.getLocationInWindow(location);
            int i3 = location[0];
            int i4 = location[1];
            int height = childAt.getHeight() + i4;
            this.tempRect.set(i3, i4, childAt.getWidth() + i3, height);
            if (this.tempRect.contains((int) f, (int) f2)) {
                String positionTag = String.valueOf(childAt.getTag(R.id.Key_PageItemPosition));
                int position;
                try {
                    position = Integer.parseInt(positionTag);
                } catch (NumberFormatException unused) {
                    Log.d("TipsBanner", "NumberFormatException");
                    // String.valueOf of a missing tag gives "null", which fails parsing; MIN_VALUE
                    // marks such a child as not clickable.
                    position = Integer.MIN_VALUE;
                }
                if (!(position == Integer.MIN_VALUE)) {
                    Object tag = childAt.getTag(R.id.Key_PageViewHolder);
                    if (tag instanceof RecyclerView.ViewHolder) {
                        ((RecyclerView.ViewHolder) tag).itemView.performClick();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Finds the holder at pager item i and passes it, with i2 and the callback, to
     * BindHolderConsumer. Nothing happens when no holder is found.
     */
    public void dispatchPageCallback(int i, int i2, PageCallback pageCallback) {
        getRecyclerView().flatMap(new FindHolderFunction(i)).ifPresent(new BindHolderConsumer(this, pageCallback, i2));
    }

    /**
     * Animated move. When looping with an adapter and pager, i is a real page that is mapped to a
     * nearby pager item; otherwise i is used directly as an item index.
     */
    public void scrollToPageInfinite(int i, ViewPager2 viewPager2) {
        if (isLooping() && !(adapter == null || viewPager == null)) {
            int currentItem = getCurrentItem();
            int realItemCount = adapter.getRealItemCount();
            // Half the real count centres the offset into the range -half to real-half-1. For
            // example, with 5 real pages, current item 12 (page 2) and target page 0: (0-2+2+5)%5
            // is 0, so i becomes 12+0-2 = 10, two items back instead of three forward.
            int i2 = realItemCount >> 1;
            // pick the loop copy of page i closest to the current item
            i = currentItem + ((((i - (currentItem % realItemCount)) + i2) + realItemCount) % realItemCount) - i2;
        }
        viewPager2.setCurrentItem(i, true);
    }

    /**
     * Jumps without animation to real page i in the middle copy of the loop. The base is half the
     * looped item count, rounded down to a multiple of the real count. For example, with 1000
     * items and 6 pages: half is 500, 500 % 6 is 2, the base is 498, and page 3 lands on item 501.
     * When not looping, when half is below the real count, or when there are no pages, the base is
     * 0.
     */
    public void scrollToPageFinite(int i, ViewPager2 viewPager2) {
        int itemCount;
        int realItemCount;
        if (adapter == null) {
            itemCount = 0;
        } else {
            itemCount = adapter.getItemCount();
        }
        if (adapter == null) {
            realItemCount = 0;
        } else {
            realItemCount = adapter.getRealItemCount();
        }
        int i2 = itemCount >> 1;
        if (!isLooping()) {
            i2 = 0;
        }
        if (i2 < realItemCount || realItemCount == 0) {
            i2 = 0;
        } else {
            i2 -= i2 % realItemCount;
        }
        viewPager2.setCurrentItem(i + i2, false);
    }

    /**
     * Only re-applies the page transformer on the current pages when a pager exists.
     */
    public void stopPageScroll() {
        ViewPager2 viewPager2 = viewPager;
        if (viewPager2 != null) {
            viewPager2.requestTransform();
        }
    }

    /**
     * Hands the current pager item to the inner list, as after a layout pass; item 0 is skipped.
     */
    public void notifyCurrentPage() {
        int currentItem = getCurrentItem();
        if (!(currentItem == 0)) {
            getRecyclerView().ifPresent(new ScrollPostConsumer(currentItem));
        }
    }

    /**
     * Wraps the source in a loop adapter and moves the data observer to it. A null source clears
     * the pager and pauses auto-scroll. Looping starts enabled, and refresh later turns it off
     * when the pages fit. In single-column mode the pager is placed on real page 0 in the middle
     * copy.
     */
    public <VH extends RecyclerView.ViewHolder> void setAdapter(RecyclerView.Adapter<VH> source) {
        if (viewPager == null) {
            return;
        }
        Optional.ofNullable(adapter).ifPresent(loopAdapter -> loopAdapter.unregisterAdapterDataObserver(dataObserver));
        if (source == null) {
            adapter = null;
        } else {
            adapter = new InfiniteLoopAdapter<>(source);
            adapter.registerAdapterDataObserver(dataObserver);
            adapter.setLoopEnabled(true);
        }
        viewPager.setAdapter(adapter);
        if (adapter == null) {
            stopAutoScroll();
            return;
        }
        if (isLooping()) {
            setCurrentPage(0, false);
        }
        if (autoScroll) {
            startAutoScroll();
        }
    }

    /**
     * Ignored until a pager and an adapter exist; in that case the flag keeps its previous value.
     */
    public void setAutoScroll(boolean enabled) {
        if (viewPager == null || adapter == null) {
            return;
        }
        autoScroll = enabled;
        if (autoScroll) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    /**
     * Animated path used by auto-scroll; while looping, it moves to the nearest pager copy of real
     * page i.
     */
    public void setPageInfinite(int i) {
        getPager().ifPresent(viewPager2 -> scrollToPageInfinite(i, viewPager2));
    }

    /**
     * Animated moves pick the nearest looped copy of page i; instant moves place page i in the
     * middle copy.
     */
    public void setCurrentPage(int i, boolean smooth) {
        if (smooth) {
            getPager().ifPresent(viewPager2 -> scrollToPageInfinite(i, viewPager2));
        } else {
            getPager().ifPresent(viewPager2 -> scrollToPageFinite(i, viewPager2));
        }
    }

    public void setTouchDisabled(boolean disabled) {
        touchDisabled = disabled;
    }

    public void setVisibilityCallback(HiddenChecker hiddenChecker) {
        visibilityCallback = hiddenChecker;
    }

    public void setUserPageListener(ViewPager2.OnPageChangeCallback listener) {
        userPageListener = listener;
    }

    public void setItemListener(ViewHolderBinder viewHolderBinder) {
        itemListener = viewHolderBinder;
    }

    /**
     * A matching value or a missing pager changes nothing. With no adapter, only the direction is
     * applied. Otherwise the adapter is detached and reattached so pages are laid out again in the
     * new direction. The same real page is then restored and auto-scroll restarts.
     */
    public void setRtl(boolean isRtl) {
        if (rtl == isRtl) {
            return;
        }
        ViewPager2 viewPager2 = viewPager;
        if (viewPager2 == null) {
            return;
        }
        rtl = isRtl;
        viewPager2.setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        if (adapter == null) {
            return;
        }
        stopAutoScroll();
        int currentPage = getCurrentPage();
        viewPager.setAdapter(null);
        viewPager.setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        viewPager.setAdapter(adapter);
        setCurrentPage(currentPage, false);
        startAutoScroll();
    }

    /**
     * Consumes every event by returning true instead of passing it to children. With touch
     * disabled or a null event, the event is swallowed outright.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (touchDisabled || motionEvent == null) {
            return true;
        }
        // The usual path runs unless a horizontal drag is active and the event is ACTION_UP (1) or
        // ACTION_CANCEL (3).
        if (!horizontalScrolling || !(motionEvent.getAction() == 1 || motionEvent.getAction() == 3)) {
            Optional.ofNullable(gestureDetector).ifPresent(new GestureEventConsumer(motionEvent));
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            int action = motionEvent.getAction();
            if (action == 0) {
                downPoint.set(x, y);
            } else if (action == 1) {
                // Euclidean distance between the down and up points. For example, 3 px across and
                // 4 px down gives 5 px. An infinite or NaN root leaves 0, which counts as a tap.
                float distance = 0.0f;
                currentPoint.set(x, y);
                float dx = currentPoint.x - downPoint.x;
                float dy = currentPoint.y - downPoint.y;
                double squared = (double) ((dx * dx) + (dy * dy));
                try {
                    double sqrt = Math.sqrt(squared);
                    if (!Double.isInfinite(sqrt)) {
                        if (!Double.isNaN(sqrt)) {
                            distance = BigDecimal.valueOf(sqrt).floatValue();
                        }
                    }
                } catch (NumberFormatException unused) {
                }
                // Movement within touchSlop is a tap. The point is shifted into window-like
                // coordinates and the page under it is clicked.
                if (!(distance > ((float) touchSlop))) {
                    Point point = new Point();
                    accumulateOffset(this, point);
                    float windowX = x + ((float) point.x);
                    float windowY = y + ((float) point.y);
                    getRecyclerView().ifPresent(recyclerView -> performClickAt(windowX, windowY, recyclerView));
                }
            }
            // Down pauses auto-scroll, and up or cancel resumes it, so pages do not move under the
            // finger.
            int action2 = motionEvent.getAction();
            if (action2 == 0) {
                stopAutoScroll();
            }
            if (action2 == 1 || action2 == 3) {
                startAutoScroll();
            }
            return true;
        }
        // End of a horizontal drag: the final event goes to the inner list, the drag state resets
        // and the parent may intercept touches again.
        getRecyclerView().ifPresent(new ViewGroupTouchDispatcher(motionEvent));
        this.horizontalScrolling = false;
        getParent().requestDisallowInterceptTouchEvent(false);
        int action3 = motionEvent.getAction();
        if (action3 == 0) {
            stopAutoScroll();
        }
        if (action3 == 1 || action3 == 3) {
            startAutoScroll();
        }
        return true;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    /**
     * Auto-scroll runs only while attached; detaching removes the pending message.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Consumer<TipsColumn> tipsColumnConsumer = tipsColumn -> bind(this, tipsColumn);
        // Registration with TipsColumn.observeWidth is posted, and the consumer runs bind with
        // each TipsColumn it supplies.
        post(() -> TipsColumn.observeWidth(tipsColumnConsumer, this));
    }

    /**
     * Resumes after a temporary detach, pairing with onStartTemporaryDetach.
     */
    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        startAutoScroll();
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        if (view == null || accessibilityEvent == null) {
            return false;
        }
        // 4096 is TYPE_VIEW_SCROLLED. Scroll announcements from the pager are dropped, and null
        // arguments are refused.
        if (accessibilityEvent.getEventType() == 4096 && view == viewPager) {
            return false;
        }
        return super.onRequestSendAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        stopAutoScroll();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View view, int i) {
        super.onVisibilityChanged(view, i);
        int currentItem = getCurrentItem();
        Optional.ofNullable(null).ifPresent(callback -> dispatchPageCallback(currentItem, i, (PageCallback) callback));
        // Visibility 0 (VISIBLE) resumes auto-scroll; any other value pauses it.
        if (i == 0) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    /**
     * Real page of the current pager item, for example 2 for item 12 with 5 pages.
     */
    public int getCurrentPage() {
        return toRealPosition(getCurrentItem());
    }

    public Optional<RecyclerView.ViewHolder> getCurrentHolder() {
        return getHolderAt(getCurrentItem());
    }

    @Override
    public void setContentDescription(CharSequence charSequence) {
        contentDescription = charSequence;
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    /**
     * Marker type. NotHiddenFunction casts it to HomeBannerListener to read its fragment's hidden
     * state.
     */
    public interface HiddenChecker {
    }

    public interface PageCallback {
        void dispatch(TipsBanner tipsBanner, RecyclerView.ViewHolder holder, boolean visible);
    }

    private class HandlerCallback implements Handler.Callback {
        HandlerCallback(PageChangeListener ignored) {
        }

        /**
         * Handles message 1 by advancing one page with animation and scheduling the next after
         * autoScrollDelayMillis. Returning false without re-sending ends the chain when
         * auto-scroll is off, the pages fit, there is no pager or adapter, or there are no items.
         * Looping moves to the nearest copy of the next real page; otherwise the index wraps, so
         * item 2 of 3 goes to 0.
         */
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (viewPager == null || adapter == null || pagingState.fitsColumn() || !autoScroll || message.what != 1) {
                return false;
            }
            int itemCount = adapter.getItemCount();
            if (itemCount == 0) {
                return false;
            }
            if (isLooping()) {
                setPageInfinite(getCurrentPage() + 1);
            } else {
                viewPager.setCurrentItem((getCurrentItem() + 1) % itemCount, true);
            }
            message.getTarget().sendEmptyMessageDelayed(1, (long) autoScrollDelayMillis);
            return true;
        }
    }

    /**
     * Translates looped indexes into real pages for the user listener, and hands the selected
     * item's holder to the item listener when scrolling settles.
     */
    class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        /**
         * MIN_VALUE means no page has been selected yet.
         */
        private int lastRealPage = Integer.MIN_VALUE;

        /**
         * Raw pager index of the selection, kept to look up its holder, unlike lastRealPage.
         */
        private int selectedPosition = Integer.MIN_VALUE;

        PageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            if (userPageListener != null) {
                userPageListener.onPageScrollStateChanged(i);
            }
            Optional findHolderAt = findHolderAt(TipsBanner.this, selectedPosition);
            if (!findHolderAt.isPresent()) {
                return;
            }
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) findHolderAt.get();
            Optional.ofNullable(itemListener).ifPresent(new PageHolderConsumer(holder, i));
            // State 0 is SCROLL_STATE_IDLE; the binder then receives the holder together with its
            // real page.
            if (i == 0) {
                Optional.ofNullable(itemListener).ifPresent(binder -> binder.bind(holder, this.lastRealPage));
            }
        }

        @Override
        public void onPageScrolled(int i, float f, int i2) {
            if (userPageListener != null) {
                userPageListener.onPageScrolled(toRealPosition(i), f, i2);
            }
        }

        @Override
        public void onPageSelected(int i) {
            int realPosition = toRealPosition(i);
            if (userPageListener != null) {
                userPageListener.onPageSelected(realPosition);
            }
            this.selectedPosition = i;
            int i2 = this.lastRealPage;
            this.lastRealPage = realPosition;
            // On the first selection, an idle state is posted 200 ms later so the initial page is
            // bound without any user scroll.
            if (i2 == Integer.MIN_VALUE) {
                viewPager.postDelayed(new ScrollSettleRunnable(this), 200);
            }
        }
    }

    private class TipsBannerGestureListener extends GestureDetector.SimpleOnGestureListener {
        TipsBannerGestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            horizontalScrolling = false;
            return true;
        }

        /**
         * f and f2 are the x and y scroll distances of one step. A drag becomes horizontal once
         * |f| exceeds |f2|, for example f=-8 and f2=3. Then the parent stops intercepting and the
         * gesture's first event goes to the inner list, and later steps forward the current move
         * event.
         */
        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            boolean scrolling;
            if (!horizontalScrolling) {
                if (!(Math.abs(f) > Math.abs(f2))) {
                    return true;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                getRecyclerView().ifPresent(new RecyclerTouchDispatcher(motionEvent));
                scrolling = true;
            } else {
                getRecyclerView().ifPresent(new TouchDispatchConsumer(motionEvent2));
                scrolling = horizontalScrolling;
            }
            horizontalScrolling = scrolling;
            return true;
        }
    }

    /**
     * Reacts to adapter data changes by posting BannerUpdateRunnable with this observer, which
     * exposes the banner through getBanner. The work runs after the current message instead of
     * inside the change notification.
     */
    class BannerUpdateObserver extends RecyclerView.AdapterDataObserver {
        BannerUpdateObserver() {
        }

        TipsBanner getBanner() {
            return TipsBanner.this;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            if (viewPager == null) {
                return;
            }
            post(new BannerUpdateRunnable(this));
        }
    }
}
