/*
 * Deletes the given comment tags through a greenDAO session and, only when clearStates is set,
 * also deletes stored comment states whose emui, docVersion or productRegion differs from the
 * current AppConfig value. Tags go first, in list order; the state query runs after them.
 */
package com.huawei.android.tips.detail.db.dao;

import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.detail.db.entity.CommentStateEntity;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;
import com.huawei.android.tips.detail.db.gen.CommentStateEntityDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDaoSession;

/**
 * 批量删除评论相关的实体
 */
final class CommentDeleteTask implements Runnable {
    private final List<CommentTagEntity> tags;

    private final AbstractDaoSession session;

    private final boolean clearStates;

    CommentDeleteTask(List<CommentTagEntity> tags,
        AbstractDaoSession session,
        boolean clearStates) {
        this.tags = tags;
        this.session = session;
        this.clearStates = clearStates;
    }

    @Override
    public void run() {
        // session.delete finds each row by the entity's id, so the tags must be ones already
        // stored.
        tags.forEach(session::delete);

        if (!clearStates) {
            return;
        }

        // 删除与当前EMUI版本、文档版本或产品地区不一致的评论状态
        List<CommentStateEntity> commentStateEntities = session.queryBuilder(CommentStateEntity.class)
            .whereOr(CommentStateEntityDao.Properties.Emui.notEq(AppConfig.getConfig().getEmui()),
                CommentStateEntityDao.Properties.DocVersion.notEq(AppConfig.getConfig().getDocVersion()),
                CommentStateEntityDao.Properties.ProductRegion.notEq(AppConfig.getConfig().getProductRegion()))
            .list();

        // A state is kept only if all three values match the config; SQL's <> never matches NULL,
        // so a NULL column alone does not cause deletion.
        commentStateEntities.forEach(session::delete);
    }
}
