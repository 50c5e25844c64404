/*
 * Reacts to a page change in the card view pager: it reads the fragment's card list, maps the
 * pager position onto a card index, updates the fragment's page indicator and popup, then hands
 * the selected card to the consumer.
 */
package com.huawei.android.tips.detail.ui;

import ability.install.AppUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.detail.adapter.ShortcutPagerAdapter;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * An listener listens to the page changing of card view pager.
 *
 */
class CardPageChangeListener extends ViewPager2.OnPageChangeCallback {
    final CardDetailFragment fragment;
    final Consumer<CardModel> consumer;

    CardPageChangeListener(CardDetailFragment cardDetailFragment, Consumer<CardModel> modelConsumer) {
        super();
        fragment = cardDetailFragment;
        consumer = modelConsumer;
    }

    @Override
    public void onPageSelected(int position) {
        List<CardModel> cardModels = Optional.ofNullable(fragment.cardAdapter)
            .map(ShortcutPagerAdapter::getCards)
            .orElse(AppUtils.newArrayList());
        if (AppUtils.isCollectionEmpty(cardModels)) {
            return;
        }
        int size = cardModels.size();
        // Modulo keeps the index in range when positions exceed the card count, e.g. position 7
        // with 5 cards selects card 2 and the indicator shows 3 of 5; a negative position gives a
        // negative remainder and returns early.
        int curPage = position % size;
        if (curPage < 0) {
            return;
        }
        fragment.updateIndicator(size, curPage + 1);
        fragment.setIndicatorVisible(true);
        CardDetailFragment.showPopupIfPrepared(fragment);
        Optional.ofNullable(cardModels.get(curPage)).ifPresent(consumer);
    }
}
