/*
 * Makes the same badge choice as NewBadgeBinder, but for a BaseViewHolder: accept finds the
 * shortcut_list_item_icon view, casts it to ImageView, and sets the red_dot background for a new
 * card or ic_new_pos for any other card. The argument is cast to CardModel.
 */
package com.huawei.android.tips.detail.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.detail.R;

import java.util.function.Consumer;

/**
 * 快捷图标绑定器
 *
 */
public final class ShortcutIconBinder implements Consumer {
    public final BaseViewHolder holder;

    @Override
    public final void accept(Object o) {
        BaseViewHolder viewHolder = this.holder;
        CardModel card = (CardModel) o;
        ImageView icon = (ImageView) viewHolder.getView(R.id.shortcut_list_item_icon);
        if (card.isNew()) {
            icon.setBackgroundResource(R.drawable.red_dot);
        } else {
            icon.setBackgroundResource(R.drawable.ic_new_pos);
        }
    }

    public ShortcutIconBinder(BaseViewHolder holder) {
        this.holder = holder;
    }
}
