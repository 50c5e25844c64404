/*
 * Callback that captures a view holder and its item model. When accept receives a
 * SubjectAdapter.OnSubjectItemClickListener, it calls onItemClick with the holder's itemView and
 * that model. Because the listener arrives as the argument rather than being stored, it can be
 * applied to whichever listener is present when accept runs.
 */
package com.huawei.android.tips.subject.ui;

import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.android.tips.subject.viewmodel.model.SubjectItemModel;

import java.util.function.Consumer;

public final class SubjectItemClickConsumer implements Consumer {
    public final BaseViewHolder viewHolder;

    public final SubjectItemModel model;

    public SubjectItemClickConsumer(BaseViewHolder baseViewHolder, SubjectItemModel subjectItemModel) {
        viewHolder = baseViewHolder;
        model = subjectItemModel;
    }

    @Override
    public final void accept(Object obj) {
        BaseViewHolder baseViewHolder = viewHolder;
        SubjectItemModel subjectItemModel = model;
        ((SubjectAdapter.OnSubjectItemClickListener) obj).onItemClick(baseViewHolder.itemView, subjectItemModel);
    }
}
