/*
 * Callback for a click on a card inside a card group; it receives the card, the inner adapter, the
 * clicked view and its position.
 */
package com.huawei.android.tips.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.android.tips.common.model.CardGroupModel;

public interface OnCardGroupItemClickListener {
    void onItemClick(CardGroupModel remindCardModel, BaseQuickAdapter<?, ?> adapter, View view, int position);
}
