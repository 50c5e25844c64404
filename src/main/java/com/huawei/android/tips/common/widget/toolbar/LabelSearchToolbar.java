/*
 * Implements a search toolbar whose search box opens in place with a fixed 300 ms animation.
 * Tapping the click area fades the title out and the search box in, and the back button reverses
 * this while the toolbar is expanded. Each frame goes through applyProgress, which reports the
 * progress to the open listeners and moves the back button, the click area and the search box's
 * start margin together.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.huawei.uikit.animations.interpolator.HwFastOutSlowInInterpolator;

import com.huawei.android.tips.base.utils.ClickThrottle;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.R;

import java.math.BigDecimal;
import java.util.Optional;

/**
 * 有回退键与Label的SearchToolbar.
 *
 */
public class LabelSearchToolbar extends BaseSearchToolbar {
    public static final int LABEL_NO_FLAGS = 0;

    private TextView titleView;
    private View clickSearchView;
    View titleContainer;

    public LabelSearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.label_search_toolbar_container, this, false);
        backButton = rootView.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this::onBackClick);
        titleView = rootView.findViewById(R.id.tv_title);
        titleContainer = rootView.findViewById(R.id.ll_titleContainer);
        clickSearchView = rootView.findViewById(R.id.view_clickGoSearch);
        clickSearchView.setOnClickListener(this::onSearchClick);
        searchView = rootView.findViewById(R.id.hsv_search);
        setupSearchView(searchView);
        addView(rootView);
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

        // Only an expanded toolbar is closed by this path.
        if (expanded) {
            Optional.ofNullable(searchView)
                    .ifPresent(ClearLabelSearchConsumer.INSTANCE);

            if (backButton == null || searchView == null) {
                return;
            }
            // expanded is cleared before notifyCloseBegin, so listeners already see the closed
            // state.
            expanded = false;

            notifyCloseBegin();
            // HideLabelSearchViewRunnable runs 200 ms in, while the 300 ms fade below is still
            // going.
            postDelayed(new HideLabelSearchViewRunnable(this),
                    200L);

            // 1. 标题渐变显示
            ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(titleContainer, "alpha", 0.0F, 1.0F);
            titleAnimator.setDuration(300L);

            // 2. 搜索框渐变收缩
            ObjectAnimator searchViewAnimator = ObjectAnimator.ofFloat(searchView, "alpha", 1.0F, 0.0F);
            searchViewAnimator.setDuration(300L);
            // 搜索框收缩属性动画
            searchViewAnimator.addUpdateListener(animation ->
                    applyProgress(ViewUtils.toFloat(animation.getAnimatedValue())));

            AnimatorSet collapseAnimator = new AnimatorSet();
            collapseAnimator.play(searchViewAnimator).with(titleAnimator);
            collapseAnimator.addListener(new LabelCollapseAnimatorListener(this));
            collapseAnimator.setInterpolator(new HwFastOutSlowInInterpolator());
            collapseAnimator.start();
            return;
        }

        Optional.<View.OnClickListener>ofNullable(null)
                .ifPresent(new LabelClickConsumer(view));
    }

    /**
     * 搜索栏过程中属性变化.
     */
    private void applyProgress(float progress) {
        notifyOpenProgress(progress);

        // Back button alpha follows progress, and the click area's alpha is its inverse.
        ViewUtils.setViewAlpha(backButton, progress);
        // 点击搜索区域渐变消失
        float alpha = BigDecimal.valueOf(1)
                .subtract(BigDecimal.valueOf(progress))
                .floatValue();
        ViewUtils.setViewAlpha(clickSearchView, alpha);
        // 搜索框的开始边距随着回退按钮显示而缩小
        ViewUtils.setStartMargin(searchView, (int) (expandedWidth * (progress - 1)));
    }

    public void onSearchClick(View view) {
        // Only the open callback and the click throttle can refuse the open here; no app bar state
        // is consulted.
        if (!checkCanOpenSearch() || ClickThrottle.isIdRepeated(1)) {
            return;
        }
        if (titleContainer == null || searchView == null) {
            return;
        }
        // expanded is set before notifyOpenBegin, so listeners see the opened state.
        expanded = true;
        notifyOpenBegin();

        // 1. 标题渐变隐藏
        ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(titleContainer, "alpha", 1.0F, 0.0F);
        titleAnimator.setDuration(300L);

        // 2. 搜索框渐变展开
        ObjectAnimator searchViewAnimator = ObjectAnimator.ofFloat(searchView, "alpha", 0.0F, 1.0F);
        searchViewAnimator.setDuration(300L);
        searchViewAnimator.addUpdateListener(animation ->
                applyProgress(ViewUtils.toFloat(animation.getAnimatedValue()))
        );

        AnimatorSet collapseAnimator = new AnimatorSet();
        collapseAnimator.play(searchViewAnimator).with(titleAnimator);
        collapseAnimator.addListener(new LabelExpandAnimatorListener(this));
        collapseAnimator.setInterpolator(new HwFastOutSlowInInterpolator());
        collapseAnimator.start();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
    }
}
