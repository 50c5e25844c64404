/*
 * Hosts a horizontally scrolling, edge-snapping list of card group rows for one home page section.
 * The owner passes cards through setCards and a column config through updateConfig. Each call
 * stores its value and runs bindCards, which does nothing until both are present. bindCards splits
 * the cards into one bucket, or two in half-width mode, and numbers each card by its place in the
 * full list. It then hands the buckets to a CardGroupAdapter.
 */
package com.huawei.android.tips.home.adapter;

import ability.install.AppUtils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.column.TipsColumn;
import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.EdgeSnapHelper;
import com.huawei.android.tips.home.R;
import com.huawei.android.tips.home.model.CardGroupBucket;

import java.util.List;
import java.util.Optional;

public class CardGroupViewHolder extends BaseViewHolder {
    private List<CardGroupModel> cards;
    /**
     * The constructor does not set this field; it only passes the column to the adapter. It stays
     * null until updateConfig is called.
     */
    private TipsColumn config;
    private EdgeSnapHelper snapHelper;
    private RecyclerView recyclerView;
    private CardGroupAdapter adapter;

    public CardGroupViewHolder(TipsColumn column, View itemView) {
        super(itemView);
        // Null arguments leave every field null, and the public methods check for that before they
        // use a field.
        if (itemView == null || column == null) {
            return;
        }
        recyclerView = itemView.findViewById(R.id.rvCardGroup);
        if (TipsUtils.isLargeFont()) {
            // Under large font the list gets 16dp of margin above and below.
            int marginVertical = AppUtils.dpToPx(16.0F);
            if (recyclerView != null) {
                ViewUtils.setVerticalMargins(recyclerView, marginVertical, marginVertical);
            }
        }
        int horizontalPadding = column.margin();
        ViewUtils.setHorizontalPaddingRelative(recyclerView, horizontalPadding, horizontalPadding);
        snapHelper = EdgeSnapHelper.create();
        // An IllegalStateException from attaching is logged, and construction continues.
        try {
            snapHelper.attachToRecyclerView(recyclerView);
        } catch (IllegalStateException e) {
            Logger.error("attachToRecyclerView IllegalStateException");
        }
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new CardGroupAdapter(column);
        recyclerView.setAdapter(adapter);
    }

    private void bindCards() {
        if (adapter == null || AppUtils.isCollectionEmpty(cards) || config == null) {
            return;
        }
        // Two rows are used only when the device is not a kid pad, the config is not four-column
        // and the activity is not portrait.
        boolean halfWidth = !DisplayUtils.isKidPad()
            && !config.isFourColumn()
            && !DisplayUtils.isPortraitActivity(itemView.getContext());
        adapter.setHalfWidth(halfWidth);
        List<CardGroupBucket> buckets = AppUtils.newEmptyArrayList();
        if (halfWidth) {
            CardGroupBucket left = new CardGroupBucket();
            CardGroupBucket right = new CardGroupBucket();
            int count = cards.size();
            // On odd counts the left bucket takes the extra card. Seven cards give leftCount 3 + 1
            // = 4, so cards 0 to 3 go left and 4 to 6 go right; six cards split 3 and 3.
            int leftCount = (count / 2) + (count % 2);
            for (int index = 0; index < count; index++) {
                CardGroupModel card = cards.get(index);
                // The index in the full list is stored, not the index in the bucket, so
                // CardPageAdapter looks up its category fallback by the original position.
                card.setDataPosition(index);
                if (index < leftCount) {
                    left.addCard(card);
                } else {
                    right.addCard(card);
                }
            }
            left.getCount();
            right.getCount();
            buckets.add(left);
            buckets.add(right);
        } else {
            CardGroupBucket bucket = new CardGroupBucket();
            for (int index = 0; index < cards.size(); index++) {
                CardGroupModel card = cards.get(index);
                card.setDataPosition(index);
                bucket.addCard(card);
            }
            buckets.add(bucket);
        }
        // The config reaches the adapter before the new data so that convert sizes rows with it.
        // Afterwards, CardGroupPostRunner runs on the list if the list exists.
        adapter.setConfig(config);
        adapter.setNewData(buckets);
        Optional.ofNullable(recyclerView).ifPresent(new CardGroupPostRunner(this));
    }

    public List<CardGroupModel> getCards() {
        return cards;
    }

    public void detachSnapHelper() {
        // Only asks the snap helper to snap to the nearest item.
        Optional.ofNullable(snapHelper).ifPresent(EdgeSnapHelper::snapToNearest);
    }

    public void refreshAdapter() {
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    public void setItemClickListener(OnCardGroupItemClickListener listener) {
        if (adapter != null) {
            adapter.setClickListener(listener);
        }
    }

    /**
     * Reapplies the config's margin as start and end padding, then rebinds the current cards.
     */
    public void updateConfig(TipsColumn config) {
        this.config = config;
        if (recyclerView != null && config != null) {
            int horizontalPadding = config.margin();
            ViewUtils.setHorizontalPaddingRelative(recyclerView, horizontalPadding, horizontalPadding);
        }
        bindCards();
    }

    public void setCards(List<CardGroupModel> cards) {
        this.cards = cards;
        bindCards();
    }
}
