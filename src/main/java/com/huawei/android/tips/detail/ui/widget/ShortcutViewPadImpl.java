/*
 * Shows the shortcut cards as a modal ListPopupWindow anchored to a view, sized to the widest
 * measured title and the summed item heights, capped to the screen space below the status and
 * action bars. show applies background, offsets and list styling after the popup is displayed, and
 * refresh recomputes the size and redisplays if the popup is showing. Dismissal, by hide or by the
 * popup itself, clears isShowing and passes the Activity through clearActivityState, and the
 * popup's own dismissal also notifies the dismiss listener.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ability.install.AppUtils;
import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.detail.R;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.phone.hwscrollbarview.widget.HwScrollbarView;

import java.util.List;
import java.util.Optional;

/**
 * Pad shortcut view, shown as a ListPopupWindow
 */
public class ShortcutViewPadImpl extends AbstractShortcutView {
    public static final int defaultFlag2 = 0;

    /**
     * Pad shortcut view
     *
     * @param context Context
     */
    public ShortcutViewPadImpl(@NonNull Context context) {
        super(context);
    }

    /**
     * Empty when the context is null or is rejected by ActivityFilter.
     */
    private Optional<Activity> getActivity() {
        return Optional.ofNullable(getContext())
            .filter(ActivityFilter.INSTANCE)
            .map(ContextToActivityFunction.INSTANCE);
    }

    /**
     * Called both from hide and from the popup's dismiss listener.
     */
    private void clearActivityState() {
        this.getActivity()
            .filter(DialogActivityPredicate.INSTANCE)
            .map(ActivityToDialogWindowFunction.INSTANCE)
            .ifPresent(DialogWindowDimConsumer.INSTANCE);
    }

    @Override
    public void refresh() {
        // Measures every title in one reused item view: width becomes the widest item plus 96 dp
        // and height the sum of item heights plus 8 dp; an empty list keeps the previous sizes.
        List<CardModel> cards = dataSource.getCards();
        if (!AppUtils.isCollectionEmpty(cards)) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.shortcut_list_pad_item, this, false);
            TextView tv = itemView.findViewById(R.id.shortcut_list_item_text);

            int maxSize = 0;
            contentHeight = 0;

            for (CardModel card : cards) {
                // shortcut_list_pad_item contain a TextView, we should refresh text content, measure for again
                if (tv != null) {
                    tv.setText(card.getTitle());
                }
                // Make sure we get the correct width and height
                itemView.measure(0, 0);

                if (maxSize < itemView.getMeasuredWidth()) {
                    maxSize = itemView.getMeasuredWidth();
                }
                contentHeight += itemView.getMeasuredHeight();
            }

            // Set pad content width, drop menu add margins
            contentWidth = maxSize + AppUtils.dpToPx(96);
            // Add 8 dp to the content height
            contentHeight += AppUtils.dpToPx(8);
        }

        popupWindow.setContentWidth(contentWidth);

        // Activities use the configuration's screenHeightDp converted to px; other contexts, or an
        // Activity with no configuration, use DisplayUtils.
        int screenHeight = DisplayUtils.DEFAULT_VALUE;
        Context context = getContext();
        if (!(context instanceof Activity)) {
            screenHeight = DisplayUtils.getScreenHeight(context);

        } else {
            Configuration config = ((Activity) context).getResources().getConfiguration();
            screenHeight = config == null
                    ? DisplayUtils.getScreenHeight(context)
                    : AppUtils.dpToPx(config.screenHeightDp);
        }
        int statusBar = DisplayUtils.getStatusBarHeight();
        // Maximum list height that fits on the screen
        int shortcutMaxHeight = (screenHeight
                // Subtracts the height of the action bar
                - TipsUtils.getThemeDimenAttr(getContext(), android.R.attr.actionBarSize, 0)
                // Subtracts status height
                - statusBar
                // Subtracts 32 dp of margin
                - AppUtils.dpToPx(32));
        // At a 2000 px screen, 168 px action bar, 72 px status bar and 96 px margin, the cap is
        // 1664, so 2200 px of items gives a 1664 px scrolling list.
        popupWindow.setHeight(Math.min(contentHeight, shortcutMaxHeight));
        // Redisplays so a visible popup picks up the new size.
        if (isShowing) {
            show();
        }
    }

    @Override
    public void hide() {
        isShowing = false;
        this.clearActivityState();
        popupWindow.dismiss();
    }

    @Override
    protected void initPopup(@NonNull Context context) {
        popupWindow = new ListPopupWindow(context);
        popupWindow.setAdapter(dataSource);
        popupWindow.setListSelector(null);
        popupWindow.setDropDownGravity(Gravity.END);
        // A modal popup receives all touch and key input while it is shown.
        popupWindow.setModal(true);

        popupWindow.setOnItemClickListener(new PadItemClickListener(this));

        // Runs on every dismissal, including ones the popup triggers itself, so isShowing and the
        // Activity state stay in step with what is on screen.
        popupWindow.setOnDismissListener(() -> {
            isShowing = false;
            this.clearActivityState();
            Optional.ofNullable(dismissListener).ifPresent(PopupWindow.OnDismissListener::onDismiss);
        });

        outlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (view == null || outline == null) {
                    return;
                }
                // Clips the list to a rectangle with 16 dp rounded corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AppUtils.dpToPx(16));
            }
        };
    }

    private ListPopupWindow popupWindow;
    private ViewOutlineProvider outlineProvider;

    private int contentWidth;

    private int contentHeight;

    /**
     * Set the shortcut view position
     *
     * @param anchorView PopupWindow anchor view
     */
    @Override
    public void setAnchorView(View anchorView) {
        // Ignored if the popup has not been created.
        Optional.ofNullable(this.popupWindow).ifPresent(new PopupAnchorSetter(anchorView));
    }

    @Override
    public void show() {
        // Set first so a refresh during display sees the popup as showing.
        isShowing = true;

        this.getActivity()
            .filter(BaseDialogActivityFilter.INSTANCE)
            .map(ActivityToDialogFunction.INSTANCE)
            .ifPresent(DialogShowConsumer.INSTANCE);

        // Set ListPopupWindow background
        popupWindow.setBackgroundDrawable(getContext().getDrawable(R.drawable.bg_pad_shortcut_list));
        // Set top margins, that is, the offset between dropdown and anchor value
        popupWindow.setVerticalOffset(AppUtils.dpToPx(12));
        // Set the horizontal offset from the anchor
        popupWindow.setHorizontalOffset(-AppUtils.dpToPx(12));
        // The ListView exists only after show, so styling and the appear callback must follow this
        // call.
        popupWindow.show();

        Optional.ofNullable(popupWindow.getListView()).ifPresent(this::styleListView);
        Optional.ofNullable(appearListener).ifPresent(AppearListener::onAppear);
    }

    /**
     * styleListView
     */
    public void styleListView(final ListView listView) {
        // Scroll to the top
        listView.scrollTo(0, 0);

        // Remove dividers
        listView.setDividerHeight(0);

        // Set a transparent selector
        listView.setSelector(android.R.color.transparent);

        // Set round corner rendering
        listView.setClipToOutline(true);
        listView.setOutlineProvider(outlineProvider);

        // Add ScrollBar view
        ViewParent parent = listView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;

            // Avoid adding the scroll bar repeatedly when displaying again.
            if (group.getChildCount() <= 1) {
                View sView = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_pad_shortcut_list_scrollbar, group, false);
                if (sView instanceof HwScrollbarView) {
                    HwScrollbarView scrollBar = (HwScrollbarView) sView;

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    params.topMargin = AppUtils.dpToPx(16);
                    params.gravity = Gravity.END;
                    // Add after the ListView
                    group.addView(scrollBar, 1, params);
                    HwScrollbarHelper.bindListView(listView, scrollBar);
                }
            }
        }

        // Posted to the list's message queue instead of running inline, so it runs after this
        // styling pass returns.
        listView.post(new SelectPositionRunnable(this, listView));
    }

    public ShortcutViewPadImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShortcutViewPadImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
