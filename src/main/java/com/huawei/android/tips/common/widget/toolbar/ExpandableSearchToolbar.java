/*
 * Implements a search toolbar that opens in one of two ways. The first is a short alpha animation
 * started from the search icon. The second collapses a linked AppBarLayout, whose offset callbacks
 * then drive the title size, the fades, the search box margins and the open progress.
 * onOffsetChanged maps each app bar offset to a fraction from 1 (fully expanded) to 0 (fully
 * collapsed) and finishes an app-bar-driven open or close at those ends. searchOpening,
 * pendingCollapse and expanded carry state between expandSearch, onBackClick and the offset
 * callbacks, and a linked RsLayout reports pull-to-refresh movement, which applyOffset turns into
 * shifts of the app bar, search box and title.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ability.install.AppUtils;
import com.huawei.uikit.animations.interpolator.HwFastOutSlowInInterpolator;
import com.google.android.material.appbar.AppBarLayout;
import com.huawei.android.tips.base.utils.ClickThrottle;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.tips.refresh.RsLayout;
import com.huawei.tips.refresh.defaults.DefaultRefreshListener;
import com.huawei.tips.refresh.api.RefreshState;

import java.math.BigDecimal;
import java.util.Optional;

/**
 * 有回退键与Label, 支持收缩展开动画的SearchToolbar.
 *
 */
public class ExpandableSearchToolbar extends BaseSearchToolbar implements AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
    public static final int EXPANDABLE_NO_FLAGS = 0;

    AppBarLayout appBarLayout;
    private RsLayout refreshLayout;
    View titleContainer;
    private TextView titleView;
    private View clickSearchView;
    /**
     * 是否是RTL场景.
     */
    private boolean rtlLayout;

    /**
     * 标记搜索框是否固定为展开的状态.
     */
    private boolean expandedState;

    /**
     * 搜索View下拉后偏移
     */
    private int scrollOffset;

    /**
     * 刷新度量图顶部偏移.
     */
    private int verticalOffset;

    /**
     * 是否正在通过AppBarLayout展开搜索.
     */
    private boolean searchOpening;

    /**
     * 记录搜索页是否进入了收缩的过程.
     */
    private boolean pendingCollapse = false;
    /**
     * Last fraction seen in onOffsetChanged. It stays -1 until the first callback, so
     * onSearchClick, which rejects values above 0, already works, while an animated expandSearch,
     * which needs 1, does not.
     */
    private float expandFraction = -1;


    /**
     * 展开搜索监听.
     */
    private OnClickOpenSearchListener clickOpenListener = null;
    /**
     * 刷新拖住距离.
     */
    private int dragSize;

    public ExpandableSearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        rtlLayout = TipsUtils.isRtlLayout(context);
        Resources resources = getResources();
        // Pull distance that applyOffset uses to scale the title; a value of 0 turns the title
        // scaling off.
        dragSize = resources.getDimensionPixelSize(R.dimen.default_smart_refresh_layout_drag_size);

        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.expanded_search_toolbar_container, this, false);
        backButton = rootView.findViewById(R.id.iv_back);
        // Both the back button and the click target start GONE; onOffsetChanged makes them visible
        // depending on the scroll fraction.
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this::onBackClick);
        titleView = rootView.findViewById(R.id.tv_title);
        titleContainer = rootView.findViewById(R.id.ll_titleContainer);
        clickSearchView = rootView.findViewById(R.id.iv_clickGoSearch);
        clickSearchView.setVisibility(View.GONE);

        clickSearchView.setOnClickListener(this::onSearchClick);
        searchView = rootView.findViewById(R.id.hsv_search);
        setupSearchView(searchView);
        addView(rootView);
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        if (appBarLayout == null) {
            return;
        }
        this.appBarLayout = appBarLayout;
        // A null app bar is ignored, and expandSearch then always returns early because it needs
        // one.
        this.appBarLayout.addOnOffsetChangedListener(this);
    }

    public void setRefreshLayout(RsLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Only header movement is handled: the reported value is stored in verticalOffset and
        // applied at once, and expandSearch refuses to open while it is 100 or more.
        this.refreshLayout.setRefreshListener(new DefaultRefreshListener() {
            @Override
            public void onHeaderMoving(RefreshState oldState, int percent) {
                verticalOffset = percent;
                applyOffset(ExpandableSearchToolbar.this);
            }
        });
    }

    /**
     * 点击回退键收起搜索.
     *
     * @param view 回退键
     */
    public void onBackClick(View view) {
        if (ClickThrottle.isIdRepeated(1)) {
            return;
        }
        // The query is cleared before either close path runs.
        Optional.ofNullable(searchView).ifPresent(ClearSearchConsumer.INSTANCE);

        // If an app-bar-driven open is still running, the close reverses it by expanding the app
        // bar again. pendingCollapse tells onOffsetChanged to finish as a close, not an open, once
        // the fraction returns to 1.
        if (appBarLayout != null && searchOpening) {
            notifyCloseBegin();
            // 展开过程中关闭
            setSearchBarVisible(false);
            pendingCollapse = true;
            appBarLayout.setExpanded(true, true);
        }

        // The animated close below runs only when no app-bar open is in progress and both views
        // exist.
        if ((appBarLayout != null && searchOpening) || backButton == null || searchView == null) {
            return;
        }

        notifyCloseBegin();
        setSearchBarVisible(false);

        // 1. 标题渐变显示
        ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(titleContainer, "alpha", 0.0F, 1.0F);
        titleAnimator.setDuration(300L);

        // 2. 回退按钮渐变隐藏
        ObjectAnimator backButtonAnimator = ObjectAnimator.ofFloat(backButton, "alpha", 1.0F, 0.0F);
        backButtonAnimator.setDuration(200L);

        // 3. 搜索框渐变收缩
        ObjectAnimator searchViewAnimator = ObjectAnimator.ofFloat(searchView, "alpha", 1.0F, 0.0F);
        searchViewAnimator.setDuration(300L);
        // 搜索框收缩属性动画
        searchViewAnimator.addUpdateListener(animation -> applyExpandProgress(ViewUtils.toFloat(animation.getAnimatedValue())));

        AnimatorSet collapseAnimator = new AnimatorSet();
        collapseAnimator.play(searchViewAnimator).with(titleAnimator).with(backButtonAnimator);
        collapseAnimator.addListener(new CollapseAnimatorListener(this));
        collapseAnimator.setInterpolator(new HwFastOutSlowInInterpolator());
        collapseAnimator.start();
    }

    /**
     * SearchViewAnimator收缩展开属性动画.
     * @param progress 展开进度.
     */
    private void applyExpandProgress(float progress) {
        // Computes 1 - progress; for example, progress 0.25 gives alpha 0.75 for both the title
        // and the click target.
        float alpha = BigDecimal.valueOf(1L)
                .subtract(BigDecimal.valueOf(progress))
                .floatValue();
        ViewUtils.setViewAlpha(titleView, alpha);
        ViewUtils.setViewAlpha(clickSearchView, alpha);
        // 搜索框的边距和宽度变化过程
        ViewUtils.setHorizontalMargins(searchView, (int) (expandedWidth * progress),
                (int) (sidePadding * progress));
        // Margins grow with progress. With expandedWidth at 52dp and sidePadding at 12dp, progress
        // 0.5 gives margins of 26dp and 6dp in pixels.
        notifyOpenProgress(progress);
    }

    /**
     * 点击展开搜索.
     *
     * @param view 点击的搜索View.
     */
    public void onSearchClick(View view) {
        // A listener that returns true takes over the click; returning false falls through to the
        // built-in animation.
        if (clickOpenListener != null) {
            boolean clicked = clickOpenListener.onClickOpenSearch(this);
            if (clicked) {
                // 外部响应了点击，无需内部处理
                return;
            }
        }

        // Also refuses while the app bar is not fully collapsed (fraction above 0), so this
        // animation only starts from a collapsed app bar or before the first offset callback.
        if (!checkCanOpenSearch() || ClickThrottle.isIdRepeated(1) || expandFraction > 0) {
            return;
        }
        if (titleContainer == null || searchView == null) {
            return;
        }

        notifyOpenBegin();
        // 1. 标题渐变隐藏
        ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(titleContainer, "alpha", 1.0F, 0.0F);
        titleAnimator.setDuration(300L);

        // 2. 回退按钮渐变显示
        ObjectAnimator backButtonAnimator = ObjectAnimator.ofFloat(backButton, "alpha", 0.0F, 1.0F);
        backButtonAnimator.setDuration(200L);
        // The back button starts fading in 100 ms after the others and finishes with them at 300
        // ms.
        backButtonAnimator.setStartDelay(100L);

        // 3. 搜索框渐变展开
        ObjectAnimator searchViewAnimator = ObjectAnimator.ofFloat(searchView, "alpha", 0.0F, 1.0F);
        searchViewAnimator.setDuration(300L);
        searchViewAnimator.addListener(new ExpandableStartAnimatorListener(this));
        searchViewAnimator.addUpdateListener(animation -> applyExpandProgress(ViewUtils.toFloat(animation.getAnimatedValue())));

        AnimatorSet collapseAnimator = new AnimatorSet();
        collapseAnimator.play(searchViewAnimator).with(titleAnimator).with(backButtonAnimator);
        collapseAnimator.addListener(new ExpandAnimatorListener(this));
        collapseAnimator.setInterpolator(new HwFastOutSlowInInterpolator());
        collapseAnimator.start();
    }

    /**
     * 应用偏移.
     * @param searchBar SearchBar
     */
    static void applyOffset(ExpandableSearchToolbar searchBar) {
        // Moves the app bar down by verticalOffset and this toolbar up by the same amount; while
        // not expanded, the search box is placed at totalScrollRange + verticalOffset.
        Optional.ofNullable(searchBar.appBarLayout).ifPresent(v -> v.setTranslationY(searchBar.verticalOffset));
        // 偏移自己
        int searchViewTranslationY;
        searchBar.setTranslationY(-searchBar.verticalOffset);

        // 非展开状态时，调整搜索框与标题
        if (!searchBar.expanded) {
            if (searchBar.searchView != null && searchBar.appBarLayout != null) {
                int measuredHeight = searchBar.appBarLayout.getTotalScrollRange();
                searchViewTranslationY = measuredHeight + searchBar.verticalOffset;
                searchBar.searchView.setTranslationY(searchViewTranslationY);
            }

            // 搜索标题放大
            if (searchBar.dragSize != 0 && searchBar.titleView != null) {
                float absOffset = Math.abs(searchBar.verticalOffset);
                float scaleFactor = searchBar.verticalOffset * 0.1F / searchBar.dragSize;

                float scale = scaleFactor + 1;
                searchBar.titleView.setScaleX(scale);
                searchBar.titleView.setScaleY(scale);

                // With the default centre pivot, shifting by half the width times the growth keeps
                // the title's leading edge in place; RTL layouts mirror the shift.
                float translationX = (searchBar.titleView.getMeasuredWidth() >> 1) * scaleFactor;
                float translationY = (absOffset / 6) + translationX;

                searchBar.titleView.setTranslationX(searchBar.rtlLayout ? -translationX : translationX);
                searchBar.titleView.setTranslationY(translationY);
            }
        }
    }


    /**
     * 设置搜索框显示状态，以改变是否可接收键盘事件.
     *
     * @param visible 搜索框是否可见
     */
    final void setSearchBarVisible(boolean visible) {
        // Input is enabled at once; hiding goes through HideSearchViewRunnable 200 ms later, which
        // matches the back button's fade-out time.
        if (visible) {
            TipsUtils.setEditTextEnabled(searchView, true);
        } else {
            postDelayed(new HideSearchViewRunnable(this),
                    200L);
        }
    }

    /**
     * 手动展开搜索.
     * @see OnClickOpenSearchListener
     * @see #setClickOpenSearchListener(BaseSearchToolbar.OnClickOpenSearchListener)
     * @see #setAppBarLayout(AppBarLayout)
     * @see #setExpandedState(boolean)
     */
    public void expandSearch() {
        if (clickOpenListener != null) {
            boolean clicked = clickOpenListener.onClickOpenSearch(this);
            if (clicked) {
                // 外部响应了点击，无需内部处理
                return;
            }
        }

        if (!checkCanOpenSearch()) {
            return;
        }
        // The app-bar path needs a linked AppBarLayout, and a refresh pull of 100 or more blocks
        // it.
        if (appBarLayout == null) {
            return;
        }
        if (verticalOffset >= 100) {
            return;
        }

        // An animated open starts only from a fully expanded app bar (fraction 1); with
        // animateOnOpen false, the app bar snaps collapsed from any position.
        if (animateOnOpen && expandFraction < 1) {
            return;
        }

        notifyOpenBegin();

        // searchOpening makes onOffsetChanged drive the open visuals, and clearing pendingCollapse
        // drops any close request left over from an interrupted open.
        searchOpening = true;
        pendingCollapse = false;
        appBarLayout.setExpanded(false, animateOnOpen);
    }

    public void setClickOpenSearchListener(OnClickOpenSearchListener listener) {
        clickOpenListener = listener;
    }

    /**
     * 设置是否为打开扩展的状态.
     *
     * @param expanded 是否为打开扩展的状态.
     */
    public void setExpandedState(boolean expanded) {
        // The flag is stored even without a search view, so onOffsetChanged still honours it.
        expandedState = expanded;
        if (searchView == null) {
            return;
        }

        // The fixed open state shows the search box at full size and opacity with a 328dp width
        // and hides the click target. false only restores the match-parent width, and the next
        // offset callback sets the rest.
        if (expanded) {
            searchView.setScaleX(1);
            searchView.setScaleY(1);
            // 恢复透明度
            searchView.setAlpha(1);
            searchView.setVisibility(View.VISIBLE);
            // 搜索View恢复初始状态，位移上恢复初始位置
            searchView.setTranslationY(0);
            ViewUtils.setViewWidth(searchView, AppUtils.dpToPx(328.0F));
            ViewUtils.setVisible(clickSearchView, false);
        } else {
            ViewUtils.setViewWidth(searchView, LayoutParams.MATCH_PARENT);
        }
    }

    public void setTitleRes(int titleId) {
        setTitle(getContext().getText(titleId));
        if (titleView == null) {
            return;
        }
        titleView.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        // AppBarLayout reports verticalOffset from -totalScrollRange (collapsed) to 0 (expanded).
        // With a range of 200 and an offset of -50, scrollOffset is 150 and fraction is 0.75.
        int totalScrollRange = layout.getTotalScrollRange();
        float fraction;

        // A zero range would divide by zero, so it is treated as fully collapsed.
        if (totalScrollRange == 0) {
            scrollOffset = 0;
            fraction = 0;
        } else {
            // 滚动中
            scrollOffset = verticalOffset + totalScrollRange;
            fraction = (float) scrollOffset / totalScrollRange;
        }
        // Unchanged fractions are ignored, so the end handling below does not repeat for the same
        // position.
        if (expandFraction == fraction) {
            return;
        }

        expandFraction = fraction;

        // During an app-bar open, the title fades over the upper half of the range (alpha 2f - 1,
        // which is zero at 0.5), the back button fades in over the lower half, and the title text
        // goes from 30dip to 20dip as fraction falls from 1 to 0.
        if (searchOpening) {
            ViewUtils.setVisible(clickSearchView, false);
            if (titleView != null) {
                titleView.setAlpha(fraction * 2 - 1);
            }
            if (backButton != null) {
                backButton.setAlpha(((1 - fraction) * 2) - 1);
                backButton.setVisibility(fraction == 1 ? View.INVISIBLE : View.VISIBLE);
            }

            if (titleView != null) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0F * fraction + 20.0F);
            }

            if (searchView != null) {
                searchView.setVisibility(View.VISIBLE);
                searchView.setTranslationY(scrollOffset);
                // 搜索框的边距和宽度变化过程
                float searchAnimateFraction = 1 - fraction;
                ViewUtils.setHorizontalMargins(searchView, (int) (expandedWidth * searchAnimateFraction),
                        (int) (sidePadding * searchAnimateFraction));
            }
            float progress = BigDecimal.valueOf(1.0)
                    .subtract(BigDecimal.valueOf(fraction))
                    .floatValue();
            // 通知监听器处理
            notifyOpenProgress(progress);
        } else if (!expanded) {
            // 非展开中同时处于非展开状态时对搜索框伸缩处理
            if (clickSearchView != null) {
                // Unless expandedState is set, the click target shows until the app bar is fully
                // expanded; it is opaque at fraction 0 and transparent from 0.5 upward.
                if (expandedState) {
                    ViewUtils.setVisible(clickSearchView, false);
                } else {
                    clickSearchView.setVisibility(fraction >= 1 ? View.GONE : View.VISIBLE);
                    clickSearchView.setAlpha(((1 - fraction) * 2) - 1);
                }
            }

            if (titleView != null) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0F * fraction + 20.0F);
            }

            if (searchView != null && appBarLayout != null) {
                if (expandedState) {
                    searchView.setScaleX(1);
                    searchView.setScaleY(1);
                    // 恢复透明度
                    searchView.setAlpha(1);

                    searchView.setVisibility(View.VISIBLE);
                    // 搜索View恢复初始状态，位移上恢复初始位置
                    searchView.setTranslationY(0);
                } else {
                    // 设置搜索Bar随Scroll偏移的动画
                    // 改变 搜索View的缩放,透明度、位移
                    float scaleFraction = 1 - ((1 - fraction) / 3.0F);
                    searchView.setScaleX(scaleFraction);
                    searchView.setScaleY(scaleFraction);

                    searchView.setAlpha((fraction * 2) - 1);
                    searchView.setVisibility(fraction <= 0 ? View.GONE : View.VISIBLE);
                    // 搜索View随着scrollView的上下滚动移动
                    searchView.setTranslationY(scrollOffset);
                }
            }
        }

        // Reaching fraction 0 completes an app-bar open unless a close was requested in between;
        // input is enabled only at this point.
        if (fraction <= 0) {
            if (searchOpening && !pendingCollapse) {
                // 标记进入展开状态
                expanded = true;
                // 通知展开完成
                notifyOpenEnd();
                setSearchBarVisible(true);
            }
            return;
        }
        // Reaching fraction 1 ends any app-bar transition. An interrupted open is marked not
        // expanded, close-end is reported whenever an open was running, and searchOpening is
        // cleared in every case.
        if (fraction >= 1) {
            if (searchOpening) {
                if (pendingCollapse) {
                    expanded = false;
                }
                notifyCloseEnd();
            }
            searchOpening = false;
        }
    }

    @Override
    void notifyCloseBegin() {
        // expanded is updated before the listeners run, so isExpanded already reports the target
        // state inside their callbacks.
        expanded = false;
        super.notifyCloseBegin();
    }

    @Override
    void notifyOpenBegin() {
        expanded = true;
        super.notifyOpenBegin();
    }

    @Override
    void notifyOpenEnd() {
        // Resets animateOnOpen after each completed open, so a false value lasts only until the
        // next open finishes.
        animateOnOpen = true;
        super.notifyOpenEnd();
    }
}
