/*
 * Turns the comment-state rows loaded for a comment_status request into the response bean, with
 * one entry for each requested funNum. Rows fill a map keyed by funNum, and then each requested
 * funNum that is absent from the map gets a default entry. Example: a request for A and B, with
 * only A stored as liked, yields A with like true and B with both flags false.
 */
package com.huawei.android.tips.detail.shortvideo.js;

import ability.install.AppUtils;

import com.huawei.android.tips.detail.shortvideo.bean.CommentStatusJsRespBean;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CommentStatusRespMapper implements Function {
    public final ShortVideoJsModule module;
    public final List queryInfoList;

    public CommentStatusRespMapper(ShortVideoJsModule shortVideoJsModule, List list) {
        this.module = shortVideoJsModule;
        this.queryInfoList = list;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        List entities = (List) obj;
        Objects.requireNonNull(this.module);
        Map map = AppUtils.newHashMap();
        // This pass must run before the default pass so that stored rows win over defaults; when
        // two rows share a funNum, the last one is kept.
        entities.stream().filter(Objects::nonNull).forEach(new EntityStatusConsumer(map));
        // 数据库查询结果和请求的funNum可能不一致，按请求的funNum补齐
        this.queryInfoList.stream().filter(Objects::nonNull).forEach(new DefaultCommentStatusConsumer(map));
        CommentStatusJsRespBean bean = new CommentStatusJsRespBean();
        // Entries follow HashMap iteration order, not the order of the request.
        bean.setStatus(new ArrayList<>(((HashMap) map).values()));
        return bean;
    }
}
