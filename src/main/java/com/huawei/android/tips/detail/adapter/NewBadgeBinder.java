/*
 * Consumer that sets the icon background of a ShortcutListAdapter row from a card: a new card gets
 * the red_dot drawable, and any other card gets ic_new_pos. accept casts its argument to
 * CardModel.
 */
package com.huawei.android.tips.detail.adapter;

import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.detail.R;

import java.util.function.Consumer;

/**
 * 新处理标识
 *
 */
public final class NewBadgeBinder implements Consumer {
    public final ShortcutListAdapter.ShortcutViewHolder holder;

    @Override
    public final void accept(Object o) {
        ShortcutListAdapter.ShortcutViewHolder viewHolder = this.holder;
        CardModel card = (CardModel) o;
        if (card.isNew()) {
            viewHolder.icon.setBackgroundResource(R.drawable.red_dot);
        } else {
            viewHolder.icon.setBackgroundResource(R.drawable.ic_new_pos);
        }
    }

    public NewBadgeBinder(ShortcutListAdapter.ShortcutViewHolder holder) {
        this.holder = holder;
    }
}
