/*
 * Consumer that tells a tag-check listener whether the held CommentTagsAdapter has any checked tag
 * now; accept casts its argument to OnAnyTagCheckListener.
 */
package com.huawei.android.tips.detail.adapter;

import java.util.function.Consumer;

/**
 * 评论标签检查通知
 *
 */
public final class CommentTagCheckNotifier implements Consumer {
    public final CommentTagsAdapter adapter;

    @Override
    public final void accept(Object listener) {
        CommentTagsAdapter tagsAdapter = this.adapter;
        ((CommentTagsAdapter.OnAnyTagCheckListener) listener).onAnyChecked(tagsAdapter.hasCheckedTag());
    }

    public CommentTagCheckNotifier(CommentTagsAdapter adapter) {
        this.adapter = adapter;
    }
}
