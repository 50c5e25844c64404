/*
 * When run, deletes each given comment tag through the held greenDAO session in list order; unlike
 * CommentDeleteTask it never touches comment states.
 */
package com.huawei.android.tips.detail.db.dao;

import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDaoSession;

/**
 * 评论标签的删除任务
 */
final class CommentTagDeleteTask implements Runnable {
    private final List<CommentTagEntity> tags;

    private final AbstractDaoSession session;

    CommentTagDeleteTask(List<CommentTagEntity> tags, AbstractDaoSession session) {
        this.tags = tags;
        this.session = session;
    }

    @Override
    public void run() {
        tags.forEach(session::delete);
    }
}
