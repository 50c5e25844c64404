/*
 * Turns a comment-tags response into a flat list of CommentTagEntity rows for the local tag table.
 * apply reads the JSON string in the response's tagValue and parses it with the shared Gson into
 * like and dislike groups. Each present group goes to LikeTagsConsumer or DislikeTagsConsumer,
 * which call back into addLikeTag or addDislikeTag on this mapper. Both consumers append into one
 * list, like tags first, and every entity is stamped with the language, EMUI, doc version and
 * product region from AppConfig.
 */
package com.huawei.android.tips.detail.e.tags;

import androidx.annotation.NonNull;

import com.google.gson.JsonParseException;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.data.bean.CommentTagsRespBean;
import com.huawei.android.tips.common.data.bean.MultiTagsBean;
import com.huawei.android.tips.common.data.bean.SingleTagBean;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import ability.install.AppUtils;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class CommentTagsMapper implements io.reactivex.rxjava3.functions.Function {
    /**
     * Fills id and value from the bean and the four locale fields from AppConfig; the tag type is
     * left for addLikeTag or addDislikeTag to set.
     */
    @NonNull
    private CommentTagEntity buildEntity(@NonNull SingleTagBean singleTagBean) {
        CommentTagEntity commentTagEntity = new CommentTagEntity();
        commentTagEntity.setTagId(singleTagBean.getId());
        commentTagEntity.setTagValue(singleTagBean.getValue());
        commentTagEntity.setLang(AppConfig.getConfig().getLanguageTag());
        commentTagEntity.setEmui(AppConfig.getConfig().getEmui());
        commentTagEntity.setDocVersion(AppConfig.getConfig().getDocVersion());
        commentTagEntity.setProductRegion(AppConfig.getConfig().getProductRegion());
        return commentTagEntity;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    @NonNull
    public Object apply(Object obj) throws Throwable {
        CommentTagsRespBean commentTagsRespBean = (CommentTagsRespBean) obj;
        // A null response yields an empty list rather than null, so the map steps that follow
        // always receive a list.
        if (Objects.isNull(commentTagsRespBean)) {
            return AppUtils.newArrayList();
        }
        List<CommentTagEntity> newArrayList = AppUtils.newArrayList();
        // A blank tag string leaves nothing to parse, so an empty list is returned without calling
        // Gson.
        if (ViewUtils.isBlankOrNullString(commentTagsRespBean.getTagValue())) {
            return newArrayList;
        }
        MultiTagsBean multiTagsBean = null;
        try {
            multiTagsBean = JsonConverter.getGson().fromJson(commentTagsRespBean.getTagValue(), MultiTagsBean.class);
        } catch (JsonParseException e) {
            Logger.errorFormat("convert MultiTagsBean failed. {}", e.getClass().getSimpleName());
        }
        if (multiTagsBean == null) {
            return newArrayList;
        }
        List<SingleTagBean> like = multiTagsBean.getLike();
        List<SingleTagBean> dislike = multiTagsBean.getDislike();
        List<CommentTagEntity> newArrayList2 = AppUtils.newArrayList();
        // Either group may be absent from the JSON, and Optional skips a null group. Example: like
        // values "a" and "" plus dislike value "b" give two entities, like "a" then dislike "b",
        // because the blank value is dropped.
        Optional.ofNullable(like).ifPresent(new LikeTagsConsumer(this, newArrayList2));
        Optional.ofNullable(dislike).ifPresent(new DislikeTagsConsumer(this, newArrayList2));
        return newArrayList2;
    }

    public void addLikeTag(List<CommentTagEntity> list, SingleTagBean singleTagBean) {
        // A tag with a blank value is skipped, so the result can be shorter than the parsed group.
        if (!ViewUtils.isBlankOrNullString(singleTagBean.getValue())) {
            CommentTagEntity buildEntity = buildEntity(singleTagBean);
            buildEntity.setTagType("like");
            list.add(buildEntity);
        }
    }

    public void addDislikeTag(List<CommentTagEntity> list, SingleTagBean singleTagBean) {
        if (!ViewUtils.isBlankOrNullString(singleTagBean.getValue())) {
            CommentTagEntity buildEntity = buildEntity(singleTagBean);
            buildEntity.setTagType("dislike");
            list.add(buildEntity);
        }
    }
}
