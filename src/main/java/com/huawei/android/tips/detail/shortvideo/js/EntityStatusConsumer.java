/*
 * First pass of CommentStatusRespMapper. It copies each stored comment-state row into a
 * CommentStatus and puts it in the shared map under its funNum. The row's unlike flag becomes the
 * dislike flag, and a second row with the same funNum replaces the first.
 */
package com.huawei.android.tips.detail.shortvideo.js;

import com.huawei.android.tips.detail.db.entity.CommentStateEntity;
import com.huawei.android.tips.detail.shortvideo.bean.CommentStatusJsRespBean;

import java.util.Map;
import java.util.function.Consumer;

public final class EntityStatusConsumer implements Consumer {
    public final Map statusMap;

    public EntityStatusConsumer(Map map) {
        this.statusMap = map;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        CommentStateEntity entity = (CommentStateEntity) obj;
        CommentStatusJsRespBean.CommentStatus status = new CommentStatusJsRespBean.CommentStatus();
        status.setFunNum(entity.getFunNum());
        status.setPraise(entity.getIsPraise());
        status.setDislike(entity.getIsUnLike());
        this.statusMap.put(entity.getFunNum(), status);
    }
}
