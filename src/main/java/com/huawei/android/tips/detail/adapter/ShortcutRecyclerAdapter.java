/*
 * RecyclerView version of the shortcut list, built on BaseQuickAdapter. The row layout is chosen
 * once in the constructor, and each bind runs bindItemLayout, which sets safe-inset padding, edge
 * margins, the card background, the connector line, the highlighted or normal title and the
 * new-card badge. setSelectedCard stores the selected card, requests a redraw and records its
 * index. bindTitle keeps the row view of the selected card, so releaseSelectedView can send an
 * accessibility click event to it.
 */
package com.huawei.android.tips.detail.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
public class ShortcutRecyclerAdapter extends BaseQuickAdapter<CardModel, BaseViewHolder> {
    private final TypefaceSpan highlightSpan;
    private final int highlightColor;
    private final TypefaceSpan normalSpan;
    private final int normalColor;
    private final int iconPadding;

    private CardModel selectedCard = new CardModel();
    /**
     * Set in bindTitle to the itemView of a row whose card matches the selection; it is null until
     * such a row is bound, and it is never cleared when other rows are bound.
     */
    private View selectedView;
    private int selectedPosition;


    /**
     * 此构造方法用于指定页面布局
     */
    public ShortcutRecyclerAdapter(Context context) {
        // The base constructor gets layout 0, and mLayoutResId is then overwritten; a null context
        // picks the phone layout, and the choice is not checked again if the window mode changes.
        super(0);
        // 非悬浮、非分屏时，折叠屏展开或平板下使用平板布局
        mLayoutResId = (context != null
                && !DisplayUtils.isFloatingMode(context)
                && !DisplayUtils.isMagicWindowMode(context)
                && (DisplayUtils.isFoldExpandedSingleWindow(context) || DisplayUtils.isTablet()))
                ? R.layout.shortcut_list_pad_item : R.layout.shortcut_list_item;
        this.highlightColor = TipsUtils.getThemeColorAttr(context, R.attr.hwtips_textColorPrimaryActivated,
                R.color.shortcut_list_item_text_color_highlight);
        this.normalColor = TipsUtils.getThemeColorAttr(context, android.R.attr.textColorPrimary,
                R.color.emui_color_gray_10);
        this.highlightSpan = new TypefaceSpan("HwChinese-medium");
        this.normalSpan = new TypefaceSpan("HwChinese-regular");
        this.iconPadding = AppUtils.dpToPx(4.0F);
    }

    protected void bindItemLayout(@NonNull BaseViewHolder helper) {
        // The position comes from the holder, not from convert's item, and the card is fetched
        // again through getCard; a position of -1 (RecyclerView.NO_POSITION) gives an empty
        // Optional, so the title and badge are skipped.
        int position = helper.getAdapterPosition();
        int paddingHorizontal = DisplayUtils.getDisplaySafeInsetLeft();
        // Only a positive left safe inset is applied, to both start and end padding; with a zero
        // inset the existing padding is left as it is.
        if (paddingHorizontal > 0) {
            ViewUtils.setHorizontalPaddingRelative(helper.itemView, paddingHorizontal, paddingHorizontal);
        }
        // Margins are set again on every bind because item views are recycled; a middle row must
        // undo margins it may have had as the first or last row.
        if (position == 0) {
            // 设置选择框上边距
            ViewUtils.setVerticalMargins(helper.itemView, iconPadding, 0);
        } else if (position == getItemCount() - 1) {
            // 设置选择框底部边距
            ViewUtils.setVerticalMargins(helper.itemView, 0, iconPadding);
        } else {
            // 将之前的修改复原
            ViewUtils.setVerticalMargins(helper.itemView, 0, 0);
        }
        AppUtils.setCardBackground(helper.itemView);

        View view = helper.getView(R.id.shortcut_list_item_line);
        if (position == 0) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        getCard(position).ifPresent(card -> bindTitle(helper, card));
        getCard(position).ifPresent(new ShortcutIconBinder(helper));
    }

    /**
     * 对选中的视图发送无障碍事件
     */
    public void releaseSelectedView() {
        // selectedView stays null until a row matching the selected card has been bound.
        AccessibilityUtils.sendViewClickedEvent(selectedView);
    }

    /**
     * 获取对应position卡片
     *
     * @param position 位置
     * @return 卡片模型
     */
    public Optional<CardModel> getCard(int position) {
        List<CardModel> cards = getData();
        if (position < 0 || position >= cards.size()) {
            return Optional.empty();
        }
        return Optional.ofNullable(cards.get(position));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CardModel item) {
        bindItemLayout(holder);
    }

    /**
     * 获取当前选中的位置，没有选中时返回0
     *
     * @return 选中的位置
     */
    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * 设置信息
     *
     * @param holder     holder
     * @param cardModel  卡片数据
     */
    public void bindTitle(BaseViewHolder holder, CardModel cardModel) {
        // 处理标题字体样式
        SpannableString title = new SpannableString(cardModel.getTitle());
        int len = title.length();
        TextView textView = holder.getView(R.id.shortcut_list_item_text);
        // Large-font padding is applied before the title is styled, and it is sized from the
        // scaled icon size.
        if (textView != null && TipsUtils.isLargeFont()) {
            ViewUtils.setVerticalPadding(textView, TipsUtils.getScaledIconSize());
        }
        // Matching uses ViewUtils.isContentEqual on function numbers; on a match, this row becomes
        // selectedView.
        if (ViewUtils.isContentEqual(cardModel.getFunNum(), selectedCard.getFunNum())) {
            this.selectedView = holder.itemView;
            textView.setTextColor(this.highlightColor);
            title.setSpan(highlightSpan, 0, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            textView.setTextColor(this.normalColor);
            title.setSpan(normalSpan, 0, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(title);
    }

    /**
     * 设置选中卡片
     */
    public void setSelectedCard(CardModel card) {
        // This is an identity check: the same object again is a no-op, while an equal card in a
        // different object still causes a redraw and a new index search.
        if (selectedCard == card) {
            return;
        }
        selectedCard = card;
        notifyDataSetChanged();
        List<CardModel> cards = getData();
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            CardModel item = cards.get(i);
            // Function numbers are compared ignoring case and the first match wins; if none
            // matches, selectedPosition keeps its earlier value.
            if (!Objects.isNull(item) && ViewUtils.isEqualIgnoreCase(item.getFunNum(), card.getFunNum())) {
                selectedPosition = i;
                break;
            }
        }
    }
}
