/*
 * Lays out card groups as rows that are either full width or half width. Each row holds a vertical
 * list of cards shown by its own CardPageAdapter. The owner sets half-width mode and the column
 * config, then supplies CardGroupBucket items. convert sizes each row from those settings, binds
 * its bucket and passes it the current click listener. Card clicks inside a row go from the inner
 * adapter to that listener.
 */
package com.huawei.android.tips.home.adapter;

import ability.install.AppUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.column.TipsColumn;
import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.home.R;
import com.huawei.android.tips.home.model.CardGroupBucket;

import java.util.List;
import java.util.Optional;

class CardGroupAdapter extends BaseQuickAdapter {
    /**
     * When true, each row spans half of the grid columns. Set it before the data so that convert
     * sizes rows with it.
     */
    private boolean halfWidth;
    private TipsColumn config;
    private OnCardGroupItemClickListener clickListener;

    CardGroupAdapter(@NonNull TipsColumn config) {
        super(R.layout.hwtips_layout_card_group_item);
        this.config = config;
    }

    void setHalfWidth(boolean isHalfWidth) {
        halfWidth = isHalfWidth;
    }

    void setConfig(@NonNull TipsColumn config) {
        this.config = config;
    }

    void setClickListener(OnCardGroupItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item) {
        CardGroupRowHolder rowHolder = (CardGroupRowHolder) holder;
        CardGroupBucket bucket = (CardGroupBucket) item;
        int position = rowHolder.getAdapterPosition();
        if (halfWidth) {
            // With a 12-column config the width is spanPixels(6). The row at position 0 gets
            // config.gutter() as its second horizontal margin, and the other row gets 0.
            ViewUtils.setViewWidth(rowHolder.itemView,
                (int) config.spanPixels(config.getColumnCount() >> 1));
            ViewUtils.setHorizontalMargins(rowHolder.itemView, 0,
                position == 0 ? config.gutter() : 0);
        } else {
            // Zero margins and width -1 (match parent) undo any half-width sizing left on a
            // recycled holder.
            ViewUtils.setHorizontalMargins(rowHolder.itemView, 0, 0);
            ViewUtils.setViewWidth(rowHolder.itemView, -1);
        }
        rowHolder.bind(bucket);
        // Set on every bind, so a listener changed through setClickListener reaches a row at its
        // next bind.
        rowHolder.setItemClickListener(clickListener);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new CardGroupRowHolder(view);
    }

    static class CardGroupRowHolder extends BaseViewHolder {
        public static final int VIEW_TYPE_ROW = 0;
        private CardPageAdapter cardAdapter;
        private OnCardGroupItemClickListener itemClickListener;

        CardGroupRowHolder(View view) {
            super(view);
            // The inner card list and its adapter are built once per holder and reused across
            // binds; only the data changes in bind.
            RecyclerView cardsRecyclerView = getView(R.id.rvCards);
            cardsRecyclerView.setLayoutManager(
                new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            cardsRecyclerView.setNestedScrollingEnabled(false);
            cardsRecyclerView.setVerticalScrollBarEnabled(false);
            cardAdapter = new CardPageAdapter();
            cardsRecyclerView.setAdapter(cardAdapter);
            // itemClickListener is read when a card is clicked, so a listener set after
            // construction still receives the click; while it is null, the click is dropped.
            cardAdapter.setOnItemClickListener((adapter, clickedView, position) ->
                Optional
                    .ofNullable(itemClickListener)
                    .ifPresent(new CardGroupClickConsumer(adapter, position, clickedView)));
        }

        void bind(CardGroupBucket bucket) {
            List<CardGroupModel> cards = bucket.getCards();
            // A row with no cards is hidden instead of shown empty, and the inner adapter keeps
            // its previous data.
            if (cardAdapter == null || AppUtils.isCollectionEmpty(cards)) {
                ViewUtils.setVisible(itemView, false);
                return;
            }
            ViewUtils.setVisible(itemView, true);
            cardAdapter.setNewData(cards);
        }

        void setItemClickListener(
            OnCardGroupItemClickListener listener) {
            itemClickListener = listener;
        }
    }
}
