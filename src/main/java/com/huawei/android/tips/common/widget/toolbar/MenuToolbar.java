/*
 * Toolbar that inflates its own content with a back icon, a title, and a menu group of search,
 * share and shortcut entries, where the shortcut carries a numeric red badge. The constructor
 * inflates the layout, swaps in an alternate title layout when large fonts are on, caches the
 * child views and attaches the layout last. Callers then set listeners and turn entries on or off.
 * Each setter that shows or hides the search, share or shortcut entry recomputes whether the whole
 * menu group shows. Methods that call a cached view directly check it for null first.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.common.utils.TipsUtils;

import huawei.android.widget.loader.ResLoaderUtil;

/**
 * ToolBar with back button and menu button.
 */
public class MenuToolbar extends Toolbar {
    /**
     * Parent of the search, share and shortcut entries, shown only while at least one of them is
     * visible.
     */
    private View menuContainer;

    private ImageView backIcon;

    private TextView titleView;

    private ImageView shareIcon;

    private ImageView searchIcon;

    private FrameLayout shortcutContainer;

    private TextView shortcutRedIcon;

    public MenuToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both are turned off so inflated children are not clipped to this toolbar's bounds or
        // padding.
        setClipChildren(false);
        setClipToPadding(false);
        // Inflated with attachToRoot false, so this toolbar supplies the layout params but the
        // view is added only at the end, after every lookup and setup step.
        View view = LayoutInflater.from(context).inflate(R.layout.toolbar_menu_container, this, false);

        FrameLayout layout = view.findViewById(R.id.fl_title_container);
        // With large fonts, the default contents of the title frame are replaced by the aging
        // title layout, sized to wrap content and placed at the start edge, centred vertically.
        if (TipsUtils.isLargeFont()) {
            layout.removeAllViews();
            View titleAge = LayoutInflater.from(context).inflate(R.layout.toolbar_title_aging, layout, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
            layout.addView(titleAge, params);
        }

        // These lookups run after any swap, so they resolve against the final view tree.
        menuContainer = view.findViewById(R.id.ll_menuContainer);
        backIcon = view.findViewById(R.id.iv_back);
        titleView = view.findViewById(R.id.tv_title);
        shareIcon = view.findViewById(R.id.iv_share);
        searchIcon = view.findViewById(R.id.iv_go_search);
        shortcutContainer = view.findViewById(R.id.fl_shortcut);
        // Looked up inside the shortcut frame, so the badge is found only as a child of that
        // frame.
        shortcutRedIcon = shortcutContainer.findViewById(R.id.tv_shortcut_red_icon);
        // The badge text size is set in raw pixels from the dimension resource named
        // hwtoolbar_menuitem_textsize.
        shortcutRedIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoaderUtil.getDimensionPixelSize(context,
            "hwtoolbar_menuitem_textsize"));
        addView(view);
    }

    /**
     * Shows the menu group when any of shortcut, share or search is visible and hides it only when
     * all three are hidden. For example, hiding search while share stays visible keeps the group
     * shown.
     */
    private void updateMenuContainerVisibility() {
        ViewUtils.setVisible(menuContainer, ViewUtils.isViewVisible(shortcutContainer)
            || ViewUtils.isViewVisible(shareIcon) || ViewUtils.isViewVisible(searchIcon));
    }

    @Override
    public void setTitle(CharSequence title) {
        // The base Toolbar keeps its own title, and the custom title view is given the same text.
        super.setTitle(title);
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
    }

    /**
     * get Right shortcut
     */
    public View getShortcutContainer() {
        return shortcutContainer;
    }

    /**
     * set dark Back Icon
     */
    public void setDarkBackIcon() {
        if (backIcon == null) {
            return;
        }
        backIcon.setBackgroundResource(R.drawable.hwtips_clickable_round_item_selector_dark);
        backIcon.setImageResource(R.drawable.hwtips_ic_back_dark);
    }

    /**
     * set back icon
     *
     * @param backResId resource id
     */
    public void setBackIcon(@DrawableRes int backResId) {
        // A resource id of 0 counts as no icon and leaves the current image in place.
        if (backIcon == null || backResId == 0) {
            return;
        }
        backIcon.setImageResource(backResId);
    }

    /**
     * register back listener
     *
     * @param listener listener
     */
    public void setBackClickListener(View.OnClickListener listener) {
        if (backIcon == null) {
            return;
        }
        backIcon.setOnClickListener(listener);
    }

    /**
     * register search listener
     *
     * @param listener listener
     */
    public void setSearchClickListener(View.OnClickListener listener) {
        if (searchIcon == null) {
            return;
        }
        searchIcon.setOnClickListener(listener);
    }

    /**
     * register share listener
     *
     * @param listener listener
     */
    public void setShareClickListener(View.OnClickListener listener) {
        if (shareIcon == null) {
            return;
        }
        shareIcon.setOnClickListener(listener);
    }

    /**
     * register shortcut listener
     *
     * @param listener listener
     */
    public void setShortcutClickListener(View.OnClickListener listener) {
        if (shortcutContainer == null) {
            return;
        }
        shortcutContainer.setOnClickListener(listener);
    }

    /**
     * set red point number
     *
     * @param count count
     */
    public void setShortcutRedDotCount(int count) {
        // Counts of zero or below hide the badge and skip all background and text work.
        if (count <= 0) {
            ViewUtils.setVisible(shortcutRedIcon, false);
            return;
        }

        if (shortcutRedIcon == null) {
            return;
        }

        // Counts up to 9 use red_dot and larger counts use shortcut_red_dot. For example, 7 gives
        // red_dot and 10 gives shortcut_red_dot.
        int bgRes = count > 9 ? R.drawable.shortcut_red_dot : R.drawable.red_dot;
        shortcutRedIcon.setBackgroundResource(bgRes);

        // Formatted with the resolved locale, so the digits follow that locale.
        String formatTxt = String.format(LocaleUtils.getResolvedLocale(), "%d", count);
        // Counts above 99 are capped in the text. For example, 100 shows "99+" while 99 shows
        // "99".
        String txtStr = count > 99 ? String.format(LocaleUtils.getResolvedLocale(),
            "%d+", 99) : formatTxt;
        shortcutRedIcon.setText(txtStr);
        ViewUtils.setVisible(shortcutRedIcon, true);
    }

    public void setTitleRes(int resId) {
        // Goes through setTitle so the base Toolbar's title changes as well as the custom view.
        setTitle(getContext().getText(resId));
        if (titleView == null) {
            return;
        }
        titleView.setText(resId);
    }

    /**
     * set search icon visible
     *
     * @param visible visible
     */
    public void setSearchVisible(boolean visible) {
        // Each entry visibility setter recomputes the menu group afterwards, so the group's
        // visibility follows the three entries.
        ViewUtils.setVisible(searchIcon, visible);
        updateMenuContainerVisibility();
    }

    /**
     * set share icon visible
     *
     * @param visible visible
     */
    public void setShareVisible(boolean visible) {
        ViewUtils.setVisible(shareIcon, visible);
        updateMenuContainerVisibility();
    }

    /**
     * set shortcut visible
     *
     * @param visible visible
     */
    public void setShortcutVisible(boolean visible) {
        ViewUtils.setVisible(shortcutContainer, visible);
        updateMenuContainerVisibility();
    }

    /**
     * set shortcut red icon visible
     *
     * @param visible visible
     */
    public void setShortcutRedIconVisible(boolean visible) {
        // Only the badge changes here. The menu group is not recomputed, because the badge is not
        // one of the three entries that decide it.
        ViewUtils.setVisible(shortcutRedIcon, visible);
    }
}
