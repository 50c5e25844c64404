/*
 * Binds hot topic rows from a fixed item layout. Each row is numbered by its place in the list,
 * and the tag and title views go to a task that runs after the bind.
 */
package com.huawei.android.tips.search.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.android.tips.search.R;
import com.huawei.android.tips.search.model.HotTopicsModel;

/**
 * 热门话题 Adapter: each row shows the topic's rank and title.
 */
public class SearchHotTopicsAdapter extends BaseQuickAdapter<HotTopicsModel, BaseViewHolder> {
    public SearchHotTopicsAdapter(Context context) {
        super(R.layout.layout_search_hot_topic_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotTopicsModel item) {
        TextView tagView = helper.getView(R.id.tv_hotTopicTag);
        TextView titleView = helper.getView(R.id.tv_hotTopicTitle);
        // The rank is one-based: the row at adapter position 0 shows "1", and position 4 shows
        // "5".
        tagView.setText(String.valueOf(helper.getAdapterPosition() + 1));
        titleView.setText(item.getTitle());
        // The task is posted to the tag view's queue, so it runs after this bind returns, once
        // both texts are set.
        tagView.post(new HotTopicCenterTask(this, tagView, titleView));
    }
}
