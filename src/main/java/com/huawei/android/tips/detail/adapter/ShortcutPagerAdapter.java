/*
 * ViewPager2 adapter that turns cards into SingleCardFragment pages and acts as an endless
 * carousel: with two or more cards it reports Integer.MAX_VALUE pages and maps each page back to a
 * card by modulo.
 */
package com.huawei.android.tips.detail.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.detail.ui.SingleCardFragment;

import java.util.List;
import java.util.Optional;

/**
 * viewpager适配器类
 */
public class ShortcutPagerAdapter extends FragmentStateAdapter {
    /**
     * May be null, and getCardCount treats null as zero cards; the caller's list is held directly.
     */
    private List<CardModel> cards = null;

    public ShortcutPagerAdapter(@NonNull Fragment fragment, List<CardModel> cards) {
        super(fragment);
        this.cards = cards;
    }


    public List<CardModel> getCards() {
        return cards;
    }

    /**
     * 获取当前包含的卡片的数量
     *
     * @return 卡片的数量
     */
    public int getCardCount() {
        return Optional.ofNullable(cards).map(List::size).orElse(0);
    }

    /**
     * 设置卡片列表
     */
    public void setCards(List<CardModel> localCards) {
        cards = localCards;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // With no cards, a fragment is still created, with a null card, the raw position and a
        // total of 0.
        if (getCardCount() <= 0) {
            return SingleCardFragment.newInstance(null, position, 0);
        } else {
            // For example, with 3 cards, page 7 maps to 7 % 3 = 1, so the fragment gets card 1,
            // index 1 and total 3.
            int realPosition = position % getCardCount();
            return SingleCardFragment.newInstance(cards.get(realPosition), realPosition, getCardCount());
        }
    }

    @Override
    public int getItemCount() {
        int size = getCardCount();
        // With zero or one card the true count is returned, so a single card gives one page and no
        // looping.
        if (size == 0 || size == 1) {
            return size;
        }
        // 对于大于1的所有过个card，都实现无限可循环滑动
        return Integer.MAX_VALUE;
    }
}
