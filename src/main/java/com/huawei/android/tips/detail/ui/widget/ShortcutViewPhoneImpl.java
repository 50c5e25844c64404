/*
 * Phone variant of the shortcut popup. initPopup inflates the list layout and wires a tappable
 * shade, a vertical recycler list bound to a scrollbar, and an item click listener on the
 * inherited adapter. show and hide set isShowing, fade the shade in or out, and slide the
 * container between minus the list height and offset zero. refresh caps the list frame's height at
 * an orientation-dependent share of the screen height. refresh uses shortcutLayout and
 * scrollbarView without null checks, so initPopup must have run first.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.detail.R;
import com.huawei.android.tips.detail.adapter.ShortcutRecyclerAdapter;
import com.huawei.android.tips.detail.anim.AnimHelper;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarView;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.Optional;

/**
 * 手机端快捷入口实现类
 *
 */
public class ShortcutViewPhoneImpl extends AbstractShortcutView {

    /**
     * Resting translation of the container: show animates to it and hide animates away from it.
     */
    public static final int DEFAULT_OFFSET = 0;

    /**
     * 快捷入口列表最大高度比例
     */
    @SuppressWarnings("java:S109")
    private static final float MAX_HEIGHT_RATIO_LANDSCAPE = 0.7f;

    /**
     * refresh applies this 0.56 ratio when the display is not portrait and the 0.7 ratio above in
     * portrait.
     */
    @SuppressWarnings("java:S109")
    private static final float MAX_HEIGHT_RATIO_LANDSCAPE_LITTER = 0.56f;

    private View shadeView;

    private ViewGroup container;

    private HwRecyclerView shortcutList;

    private ConstraintLayout shortcutLayout;

    /**
     * Package-visible scrollbar bound to the list in initPopup. refresh sets its end margin and
     * hide makes it invisible.
     */
    HwScrollbarView scrollbarView;

    public ShortcutViewPhoneImpl(@NonNull Context context) {
        super(context);
    }

    public ShortcutViewPhoneImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShortcutViewPhoneImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refresh() {
        // The scrollbar's end margin follows the display's left safe inset.
        ViewUtils.setEndMargin(scrollbarView, DisplayUtils.getDisplaySafeInsetLeft());
        float maxHeightRatio;
        if (DisplayUtils.isPortraitDisplay(getContext())) {
            maxHeightRatio = MAX_HEIGHT_RATIO_LANDSCAPE;
        } else {
            maxHeightRatio = MAX_HEIGHT_RATIO_LANDSCAPE_LITTER;
        }
        // Example: with a screen height of 2000 px the cap is 1400 px in portrait and 1120 px
        // otherwise.
        int maxHeight = (int) (DisplayUtils.getScreenHeight(context) * maxHeightRatio);
        // Cloning the current constraints and applying them back changes only the max height of
        // the height-limit frame and leaves the layout's other constraints intact.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(shortcutLayout);
        constraintSet.constrainMaxHeight(R.id.fl_shortcut_height_limit, maxHeight);
        constraintSet.applyTo(shortcutLayout);
    }

    @Override
    public void hide() {
        // The flag is cleared before any animation starts, so isShowing already reads false while
        // the popup slides away.
        isShowing = false;
        ViewUtils.setVisible(scrollbarView, false);
        Optional.ofNullable(shadeView).ifPresent(new FadeOutViewConsumer(this));
        Optional.ofNullable(shortcutList).ifPresent(view -> {
            // The measured height moves the container one list height upward; the slide is skipped
            // when the list view was never found.
            int height = view.getMeasuredHeight();
            AnimHelper.animateTranslationY(container, DEFAULT_OFFSET, -height, false, shortcutList);
        });
    }

    @Override
    protected void initPopup(@NonNull Context context) {
        // With attachToRoot true, the inflated views become children of this view, which lets the
        // findViewById calls below resolve them.
        LayoutInflater.from(context).inflate(R.layout.view_shortcut_list, this, true);
        int navigationBarHeight = DisplayUtils.getNavigationBarHeight(context);

        shadeView = findViewById(R.id.bg_shade);
        shadeView.setOnClickListener(new ShortcutViewClickListener(this));
        // The negative bottom margin stretches the shade down by the navigation bar height.
        ViewUtils.setBottomMargin(shadeView, -navigationBarHeight);

        shortcutLayout = findViewById(R.id.csl_shortcut);
        container = findViewById(R.id.shortcut_container);
        shortcutList = findViewById(R.id.shortcut_list);
        // The inherited adapter is used without a null check here and below, so it must exist
        // before initPopup runs.
        shortcutList.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        shortcutList.setLayoutManager(manager);

        adapter.setOnItemClickListener(new ShortcutItemClickListener(this));

        scrollbarView = findViewById(R.id.shortcut_scrollbar);
        // The scrollbar follows the list's scrolling from here on.
        HwScrollbarHelper.bindRecyclerView(shortcutList, scrollbarView);
    }

    @Override
    public void show() {
        // isShowing is set before the animations, so callers see the popup as showing at once.
        isShowing = true;
        Optional.ofNullable(shadeView).ifPresent(new FadeInViewConsumer(this));
        Optional.ofNullable(shortcutList).ifPresent(view -> {
            // The list scrolls to the adapter's selected item, or to position 0 without an
            // adapter, before it slides in.
            view.scrollToPosition(Optional.ofNullable(adapter).map(ShortcutRecyclerAdapter::getSelectedPosition).orElse(0));
            // Unlike hide, this uses the laid-out height; for a 600 px list the container slides
            // from -600 to 0.
            int height = view.getHeight();
            AnimHelper.animateTranslationY(container, -height, DEFAULT_OFFSET, true, shortcutList);
        });

        // The appear listener, if set, is notified last, after the shade and list steps have been
        // triggered.
        Optional.ofNullable(appearListener).ifPresent(AppearListener::onAppear);
    }
}
