/*
 * Base for a shortcut list view that keeps one ShortcutListAdapter and one ShortcutRecyclerAdapter
 * filled with the same cards and the same selected card. Subclasses build their popup in initPopup
 * during construction, then implement show, hide and refresh. setCards pushes new data to both
 * adapters and then calls refresh so the subclass can resize. Listeners are only stored here for
 * subclasses to invoke.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ability.install.AppUtils;
import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.detail.adapter.ShortcutListAdapter;
import com.huawei.android.tips.detail.adapter.ShortcutRecyclerAdapter;

import java.util.List;
import java.util.Optional;

/**
 * Shortcut view
 *
 */
public abstract class AbstractShortcutView extends FrameLayout {
    public static final int defaultFlag = 0;

    protected AppearListener appearListener;

    protected ShortcutListAdapter dataSource;

    protected ItemClickListener itemClickListener;

    protected ShortcutRecyclerAdapter adapter;

    protected PopupWindow.OnDismissListener dismissListener;

    protected View.OnClickListener viewClickListener;

    /**
     * Written by subclasses in show, hide and dismiss handling; refresh implementations read it to
     * redisplay.
     */
    protected boolean isShowing;

    protected Context context;

    public AbstractShortcutView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(@NonNull Context context) {
        this.context = context;
        this.dataSource = new ShortcutListAdapter(context);
        this.adapter = new ShortcutRecyclerAdapter(context);

        // Runs from the constructor, so a subclass's own fields assigned here must have no
        // initializer, or the initializer, which runs after this constructor, would overwrite
        // them.
        initPopup(context);
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Set the shortcut view position
     *
     */
    public void setAnchorView(View anchorView) {
    }

    /**
     * Set appear listener
     */
    public void setAppearListener(AppearListener appearListener) {
        this.appearListener = appearListener;
    }

    public void setViewClickListener(View.OnClickListener listener) {
        this.viewClickListener = listener;
    }

    /**
     * Set selected card
     *
     */
    public void setCard(CardModel card) {
        // A null card leaves the current selection unchanged.
        if (card == null) {
            return;
        }
        this.dataSource.setSelectedCard(card);
        this.adapter.setSelectedCard(card);
    }

    /**
     * Set card list
     *
     */
    public void setCards(List<CardModel> cards) {
        // An empty or null list returns early, so the adapters keep their previous cards and
        // refresh is not called.
        if (AppUtils.isCollectionEmpty(cards)) {
            return;
        }

        Optional.ofNullable(dataSource).ifPresent(new ShortcutItemsSetter(cards));
        Optional.ofNullable(adapter).ifPresent(new AdapterDataSetter(cards));

        // Called only after both adapters hold the new cards, so a subclass measuring in refresh
        // sees current data.
        refresh();
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * No-op by default; subclasses override it to recompute size.
     */
    public void refresh() {
    }

    /**
     * Show shortcut view
     */
    public abstract void show();

    /**
     * Hide shortcut view
     */
    public abstract void hide();

    /**
     * Called once from every constructor, before any subclass constructor body runs.
     */
    protected abstract void initPopup(@NonNull Context context);

    public AbstractShortcutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbstractShortcutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * ShortcutView appear listener
     */
    public interface AppearListener {
        /**
         * ShortcutView appear
         */
        void onAppear();
    }

    /**
     * ShortcutView item click listener
     */
    public interface ItemClickListener {
        /**
         * On list item click
         *
         */
        void onItemClick(AbstractShortcutView shortcutView, int position, CardModel data);
    }
}
