/*
 * ListView adapter for the shortcut list. It keeps its own list of cards, inflates either a tablet
 * or a phone row layout, and styles each row's title as highlighted or normal depending on whether
 * its function number matches the selected card. Selection is shared state: setSelectedCard stores
 * the card, requests a redraw and records the card's index, and getView then shows the selection
 * through bindItem. Colors, typeface spans and the edge margin are worked out once in the
 * constructor and reused for every row.
 */
package com.huawei.android.tips.detail.adapter;

import android.content.Context;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.common.utils.AccessibilityUtils;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.detail.R;

import ability.install.AppUtils;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * 快捷列表适配器类
 *
 */
public class ShortcutListAdapter extends BaseAdapter {
    /**
     * Owned by the adapter: replaceCards adds the caller's elements into this list, so later
     * changes to the caller's list object do not appear here; getCards returns this same instance.
     */
    private final List<CardModel> cards = AppUtils.newArrayList();
    private final Context context;
    private final TypefaceSpan highlightSpan;
    private final int highlightColor;
    private final TypefaceSpan normalSpan;
    private final int normalColor;
    /**
     * 4 dp converted to pixels once; it is used as the top margin of the first row and the bottom
     * margin of the last row.
     */
    private final int iconPadding;
    /**
     * Taken from the first bound row's TextView and then applied to every later row, so all rows
     * use the first row's text metrics.
     */
    private PrecomputedText.Params textMetricsParams;
    /**
     * Starts as an empty CardModel, so bindItem always has an object to compare against; while
     * nothing is selected, selectedPosition stays 0.
     */
    private CardModel selectedCard = new CardModel();
    private int selectedPosition;

    public ShortcutListAdapter(Context context) {
        this.context = context;
        this.highlightColor = TipsUtils.getThemeColorAttr(context, R.attr.hwtips_textColorPrimaryActivated,
                R.color.shortcut_list_item_text_color_highlight);
        this.normalColor = TipsUtils.getThemeColorAttr(context, android.R.attr.textColorPrimary,
                R.color.emui_color_gray_10);
        this.highlightSpan = new TypefaceSpan("HwChinese-medium");
        this.normalSpan = new TypefaceSpan("HwChinese-regular");
        this.iconPadding = AppUtils.dpToPx(4.0F);
    }

    /**
     * 获取对应position卡片
     *
     * @param position 位置
     * @return 卡片模型
     */
    public Optional<CardModel> getCard(int position) {
        // An out-of-range position gives an empty Optional instead of throwing.
        if (position < 0 || position >= cards.size()) {
            return Optional.empty();
        }
        return Optional.ofNullable(cards.get(position));
    }

    public List<CardModel> getCards() {
        return cards;
    }

    /**
     * 获取当前选中的位置，没有选中时返回0
     *
     * @return 选中的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置信息
     *
     * @param holder    holder
     * @param cardModel 卡片数据
     */
    public void bindItem(ShortcutViewHolder holder, CardModel cardModel) {
        // 处理标题字体样式
        SpannableString title = new SpannableString(cardModel.getTitle());
        int len = title.length();
        // Matching uses the function number through ViewUtils.isContentEqual, not object identity,
        // so a separate card object with the same number is highlighted too.
        if (ViewUtils.isContentEqual(cardModel.getFunNum(), selectedCard.getFunNum())) {
            holder.text.setAccessibilityDelegate(AccessibilityUtils.getCheckedDelegate());
            holder.text.setTextColor(this.highlightColor);
            title.setSpan(highlightSpan, 0, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            holder.text.setAccessibilityDelegate(AccessibilityUtils.getUncheckedDelegate());
            holder.text.setTextColor(this.normalColor);
            title.setSpan(normalSpan, 0, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // With large fonts the title gets extra vertical padding, sized from the scaled icon size.
        if (holder.text != null && TipsUtils.isLargeFont()) {
            ViewUtils.setVerticalPadding(holder.text, TipsUtils.getScaledIconSize());
        }
        holder.text.setText(title);
    }

    /**
     * 设置选中卡片
     */
    public void setSelectedCard(CardModel card) {
        // This is an identity check: passing the same object again does nothing, but a different
        // object with the same function number still causes a full redraw and a new index search.
        if (selectedCard == card) {
            return;
        }
        selectedCard = card;
        notifyDataSetChanged();
        int size = cards.size();
        for (int i = 0; i < size; i++) {
            CardModel item = cards.get(i);
            // The index search compares function numbers ignoring case, while bindItem uses
            // isContentEqual; the first match wins, and if no card matches, selectedPosition keeps
            // its earlier value.
            if (!Objects.isNull(item) && ViewUtils.isEqualIgnoreCase(item.getFunNum(), card.getFunNum())) {
                selectedPosition = i;
                break;
            }
        }
    }

    /**
     * 更新卡片列表
     */
    public void replaceCards(List<CardModel> newCards) {
        // An input that isCollectionEmpty treats as empty is ignored, so this method never clears
        // the list and the earlier cards stay shown.
        if (AppUtils.isCollectionEmpty(newCards)) {
            return;
        }
        cards.clear();
        cards.addAll(newCards);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= cards.size()) {
            // An out-of-range position returns a new placeholder Object instead of throwing.
            return new Object();
        }
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids follow positions, not cards.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View renderView = convertView;
        // With no parent there is nothing to inflate against, so a bare View is returned.
        if (parent == null) {
            return new View(context);
        }
        if (renderView == null) {
            // 非悬浮、非分屏时，折叠屏展开或平板下使用平板布局
            boolean isPad = !DisplayUtils.isFloatingMode(context)
                    && !DisplayUtils.isMagicWindowMode(context)
                    && (DisplayUtils.isFoldExpandedSingleWindow(context) || DisplayUtils.isTablet());
            // The layout is only chosen when a new row is inflated; a reused convertView keeps the
            // layout picked when it was created.
            if (isPad) {
                renderView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.shortcut_list_pad_item, parent, false);
            } else {
                renderView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.shortcut_list_item, parent, false);
            }
            // The holder is stored as the view's tag, so reused rows skip the findViewById
            // lookups.
            renderView.setTag(new ShortcutViewHolder(renderView));
        }
        Object viewHolder = renderView.getTag();
        if (viewHolder instanceof ShortcutViewHolder) {
            ShortcutViewHolder shortcutViewHolder = (ShortcutViewHolder) viewHolder;
            AppUtils.setCardBackground(shortcutViewHolder.container);
            if (textMetricsParams == null) {
                textMetricsParams = shortcutViewHolder.text.getTextMetricsParams();
            } else {
                shortcutViewHolder.text.setTextMetricsParams(textMetricsParams);
            }
            // The first row hides its connector line; every other row shows it again, because
            // reused views may carry the hidden state.
            if (position == 0) {
                shortcutViewHolder.iconLine.setVisibility(View.INVISIBLE);
            } else {
                shortcutViewHolder.iconLine.setVisibility(View.VISIBLE);
            }
            getCard(position).ifPresent(card -> bindItem(shortcutViewHolder, card));
            getCard(position).ifPresent(new NewBadgeBinder(shortcutViewHolder));
            // Margins are set on every bind because views are reused. For example, with 5 cards,
            // row 0 gets top margin iconPadding, row 4 gets bottom margin iconPadding and rows 1–3
            // get none; with a single card only the top margin is set, because position 0 is
            // checked first.
            if (position == 0) {
                // 设置选择框上边距
                ViewUtils.setVerticalMargins(shortcutViewHolder.container, iconPadding, 0);
            } else if (position == getCount() - 1) {
                // 设置选择框底部边距
                ViewUtils.setVerticalMargins(shortcutViewHolder.container, 0, iconPadding);
            } else {
                // 将之前的修改复原
                ViewUtils.setVerticalMargins(shortcutViewHolder.container, 0, 0);
            }
        }
        return renderView;
    }

    /**
     * Holds the four child views, looked up once per inflated row; a field is null if the inflated
     * layout lacks that id.
     */
    static class ShortcutViewHolder {
        ImageView iconLine;
        ImageView icon;
        TextView text;
        LinearLayout container;

        ShortcutViewHolder(@NonNull View convertView) {
            iconLine = convertView.findViewById(R.id.shortcut_list_item_line);
            icon = convertView.findViewById(R.id.shortcut_list_item_icon);
            text = convertView.findViewById(R.id.shortcut_list_item_text);
            container = convertView.findViewById(R.id.ll_inner);
        }
    }
}
