package com.huawei.android.tips.detail.db.dao;

import com.huawei.android.tips.detail.db.entity.CommentStateEntity;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;
import com.huawei.android.tips.detail.model.CommentStateQueryInfo;

import java.util.List;
import java.util.Optional;

/**
 * 评论dao接口
 *
 */
public interface CommentDao extends BaseDetailDao {
    /**
     * 新增评论标签
     *
     * @param commentTagEntity 评论标签实体
     * @return 插入结果，失败返回0
     */
    long addCommentTag(CommentTagEntity commentTagEntity);

    /**
     * 新增评论标签
     *
     * @param commentTagEntityList 评论标签实体
     * @return 添加成功数
     */
    long addCommentTags(List<CommentTagEntity> commentTagEntityList);

    /**
     * 删除评论标签
     *
     * @param funNum funNum
     */
    void deleteCommentTags(String funNum);

    /**
     * 取评论状态
     *
     * @param commentStateQueryInfo commentStateInfo
     * @return 评论状态
     */
    Optional<CommentStateEntity> getCommentState(CommentStateQueryInfo commentStateQueryInfo);

    /**
     * 获取评论状态列表
     *
     * @param infos list
     * @return  list
     */
    List<CommentStateEntity> getCommentStateList(List<CommentStateQueryInfo> infos);

    /**
     * 筛选评论标签列表
     *
     * @param funNum    funNum
     * @param lang      语言
     * @return 筛选列表，查询结果或空列表
     */
    List<CommentTagEntity> getCommentTags(String funNum, String lang);

    /**
     * OTA拔除的处理
     */
    void otaClear();

    /**
     * 点赞
     *
     * @param commentStateQueryInfo funNum
     * @return 插入结果，失败返回0
     */
    long praise(CommentStateQueryInfo commentStateQueryInfo);

    /**
     * 点踩
     *
     * @param commentStateQueryInfo funNum
     * @return 插入结果，失败返回0
     */
    long unLike(CommentStateQueryInfo commentStateQueryInfo);
}
