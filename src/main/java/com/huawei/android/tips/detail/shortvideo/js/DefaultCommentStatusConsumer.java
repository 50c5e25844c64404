/*
 * Second pass of CommentStatusRespMapper. For each requested query info whose funNum has no entry
 * in the shared map, it adds an entry with like and dislike both false. Entries already put by
 * EntityStatusConsumer are left as they are, so this pass must run after that one.
 */
package com.huawei.android.tips.detail.shortvideo.js;

import com.huawei.android.tips.detail.model.CommentStateQueryInfo;
import com.huawei.android.tips.detail.shortvideo.bean.CommentStatusJsRespBean;

import java.util.Map;
import java.util.function.Consumer;

public final class DefaultCommentStatusConsumer implements Consumer {
    public final Map statusMap;

    public DefaultCommentStatusConsumer(Map map) {
        this.statusMap = map;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        String funNum = ((CommentStateQueryInfo) obj).getFunNum();
        // 本地未查到的funNum设置为默认状态
        if (this.statusMap.get(funNum) == null) {
            CommentStatusJsRespBean.CommentStatus status = new CommentStatusJsRespBean.CommentStatus();
            status.setFunNum(funNum);
            status.setPraise(false);
            status.setDislike(false);
            this.statusMap.put(funNum, status);
        }
    }
}
