/*
 * Replaces the contents of a given people-use adapter with the captured list, using
 * BaseQuickAdapter.setNewData.
 */
package com.huawei.android.tips.subject.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.function.Consumer;

public final class PeopleUseDataSetter implements Consumer {
    public final List items;


    @Override
    public void accept(Object o) {
        final List items = this.items;
        // The cast requires the nested PeopleUseAdapter type, although only the base adapter's
        // setNewData is then called.
        BaseQuickAdapter subjectNeedUseAdapter = (SubjectAdapter.PeopleUseViewHolder.PeopleUseAdapter) o;
        final int start = SubjectAdapter.PeopleUseViewHolder.ZERO_VALUE;

        subjectNeedUseAdapter.setNewData(items);
    }

    public PeopleUseDataSetter(List items) {
        this.items = items;
    }
}
