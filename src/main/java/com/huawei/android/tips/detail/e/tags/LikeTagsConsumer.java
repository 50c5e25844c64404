/*
 * Adapter that passes every SingleTagBean of a like group to CommentTagsMapper.addLikeTag,
 * appending the built entities to the list it shares with DislikeTagsConsumer; apply invokes it
 * only when the group is non-null.
 */
package com.huawei.android.tips.detail.e.tags;

import com.huawei.android.tips.common.data.bean.SingleTagBean;

import java.util.List;
import java.util.function.Consumer;

public final class LikeTagsConsumer implements Consumer {
    public final CommentTagsMapper converter;

    public final List tags;

    public LikeTagsConsumer(CommentTagsMapper commentTagsMapper, List list) {
        this.converter = commentTagsMapper;
        this.tags = list;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        CommentTagsMapper commentTagsMapper = this.converter;
        List list = this.tags;
        ((List) obj).forEach((Consumer<SingleTagBean>) singleTagBean -> commentTagsMapper.addLikeTag(list, singleTagBean));
    }
}
