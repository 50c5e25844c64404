/*
 * Stores and reads per-feature comment data in the detail database. This covers comment tags,
 * keyed by funNum, tag, language and device configuration, and the user's praise or unlike state
 * per feature. Each operation first gets the session from getDaoSession and falls back to 0, an
 * empty result or doing nothing when the session is absent; database errors inside the try blocks
 * are logged, not rethrown. Tag methods take EMUI, doc version and product region from AppConfig,
 * while state methods take them from the CommentStateQueryInfo. praise and unLike build on
 * getCommentState, and otaClear clears entries left over from another configuration.
 */
package com.huawei.android.tips.detail.db.dao;

import ability.install.AppUtils;

import android.database.SQLException;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.detail.db.entity.CommentStateEntity;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;
import com.huawei.android.tips.detail.db.gen.CommentStateEntityDao;
import com.huawei.android.tips.detail.db.gen.CommentTagEntityDao;
import com.huawei.android.tips.detail.model.CommentStateQueryInfo;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.greenrobot.greendao.AbstractDaoSession;

public class CommentDaoImpl implements CommentDao {
    /**
     * Upper bound on stored comment-state rows, checked by otaClear with a strict greater-than. A
     * count of 5001 sets isExceedLimit, while exactly 5000 does not.
     */
    final private static Long MAX_COMMENT_STATE_COUNT = 5000L;

    public static final int NO_RESULT = 0;

    /**
     * Upserts one tag. If a row already matches funNum, tagId, tagType, the current locale tag and
     * the current EMUI, doc version and product region, the caller's entity is given that row's
     * id, so insertOrReplace overwrites the row instead of adding a duplicate. Returns the row id,
     * or 0 for null input, a missing session or a database error.
     */
    @Override
    public long addCommentTag(CommentTagEntity commentTagEntity) {
        if (commentTagEntity == null) {
            return 0;
        }
        try {
            Optional<AbstractDaoSession> opt = getDaoSession();
            if (!opt.isPresent()) {
                return 0;
            }
            AbstractDaoSession daoSession = opt.get();
            List<CommentTagEntity> dbEntities = daoSession.queryBuilder(CommentTagEntity.class).where(CommentTagEntityDao.Properties.FunNum.eq(commentTagEntity.getFunNum()), CommentTagEntityDao.Properties.TagId.eq(commentTagEntity.getTagId()), CommentTagEntityDao.Properties.TagType.eq(commentTagEntity.getTagType()), CommentTagEntityDao.Properties.Lang.eq(LocaleUtils.getLocaleTag()), CommentTagEntityDao.Properties.Emui.eq(AppConfig.getConfig().getEmui()), CommentTagEntityDao.Properties.DocVersion.eq(AppConfig.getConfig().getDocVersion()), CommentTagEntityDao.Properties.ProductRegion.eq(AppConfig.getConfig().getProductRegion())).list();
            // Only the first match's id is copied; if several rows match, the others are left as
            // they are.
            if (!AppUtils.isCollectionEmpty(dbEntities)) {
                commentTagEntity.setId(dbEntities.get(0).getId());
            }
            return daoSession.insertOrReplace(commentTagEntity);
        } catch (SQLException | IllegalStateException e) {
            Logger.errorWithCause("db fail addCommentTag", e);
        } catch (Exception e2) {
            Logger.errorWithCause("db fail addCommentTag", e2);
        }
        return 0;
    }

    /**
     * Counts the entities whose insert returned a positive row id. A null or empty list gives 0,
     * and null elements add nothing because addCommentTag returns 0 for them. Each tag is written
     * by its own call, not in one shared transaction.
     */
    @Override
    public long addCommentTags(List<CommentTagEntity> commentTagEntityList) {
        if (AppUtils.isCollectionEmpty(commentTagEntityList)) {
            return 0;
        }
        long count = 0;
        for (CommentTagEntity commentTagEntity : commentTagEntityList) {
            if (addCommentTag(commentTagEntity) > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Removes one feature's tags for the current AppConfig language, EMUI, doc version and product
     * region. A blank or null funNum returns before the database is touched.
     */
    @Override
    public void deleteCommentTags(String funNum) {
        if (ViewUtils.isBlankOrNullString(funNum)) {
            return;
        }
        try {
            Optional<AbstractDaoSession> opt = getDaoSession();
            if (!opt.isPresent()) {
                return;
            }
            AbstractDaoSession daoSession = opt.get();
            List<CommentTagEntity> deleteList = daoSession.queryBuilder(CommentTagEntity.class).where(CommentTagEntityDao.Properties.FunNum.eq(funNum), CommentTagEntityDao.Properties.Lang.eq(AppConfig.getConfig().getLanguage()), CommentTagEntityDao.Properties.Emui.eq(AppConfig.getConfig().getEmui()), CommentTagEntityDao.Properties.DocVersion.eq(AppConfig.getConfig().getDocVersion()), CommentTagEntityDao.Properties.ProductRegion.eq(AppConfig.getConfig().getProductRegion())).list();
            // The matching rows are read first, then the list and the session are handed to
            // CommentTagDeleteTask, which runInTx executes inside one transaction.
            daoSession.runInTx(new CommentTagDeleteTask(deleteList, daoSession));
        } catch (SQLException | IllegalStateException e) {
            Logger.errorWithCause("db fail deleteCommentTags", e);
        } catch (Exception e2) {
            Logger.errorWithCause("db fail deleteCommentTags", e2);
        }
    }

    /**
     * Returns the first state row matching the query's funNum, lang, tipsOs (stored in the Emui
     * column), doc version and product region. A null query or blank funNum gives empty without
     * opening the session.
     */
    @Override
    public Optional<CommentStateEntity> getCommentState(CommentStateQueryInfo commentStateQueryInfo) {
        if (commentStateQueryInfo == null || ViewUtils.isBlankOrNullString(commentStateQueryInfo.getFunNum())) {
            return Optional.empty();
        }
        try {
            Optional<AbstractDaoSession> opt = getDaoSession();
            if (!opt.isPresent()) {
                return Optional.empty();
            }
            AbstractDaoSession daoSession = opt.get();
            List<CommentStateEntity> dbEntities = daoSession.queryBuilder(CommentStateEntity.class).where(CommentStateEntityDao.Properties.FunNum.eq(commentStateQueryInfo.getFunNum()), CommentStateEntityDao.Properties.Lang.eq(commentStateQueryInfo.getLang()), CommentStateEntityDao.Properties.Emui.eq(commentStateQueryInfo.getTipsOs()), CommentStateEntityDao.Properties.DocVersion.eq(commentStateQueryInfo.getDocVersion()), CommentStateEntityDao.Properties.ProductRegion.eq(commentStateQueryInfo.getProductRegion())).list();
            return !AppUtils.isCollectionEmpty(dbEntities) ? Optional.of(dbEntities.get(0)) : Optional.empty();
        } catch (SQLException | IllegalStateException e) {
            Logger.errorWithCause("db fail getCommentState", e);
        } catch (Exception e2) {
            Logger.errorWithCause("db fail getCommentState", e2);
        }
        return Optional.empty();
    }

    /**
     * Batch version of getCommentState. The funNums of the non-null infos that pass
     * NonEmptyFunNumPredicate are gathered by FunNumCollector into one IN query. The lang, tipsOs,
     * doc version and product region all come from the first element only.
     */
    @Override
    public List<CommentStateEntity> getCommentStateList(List<CommentStateQueryInfo> infos) {
        if (AppUtils.isCollectionEmpty(infos)) {
            return AppUtils.newEmptyArrayList();
        }
        List<CommentStateEntity> STATE_ENTITY_LIST = AppUtils.newArrayList();
        List<String> funNums = AppUtils.newArrayList();
        infos.stream().filter(Objects::nonNull).filter(NonEmptyFunNumPredicate.INSTANCE).forEach(new FunNumCollector(funNums));
        // If no funNum survives the filters, the method returns an empty list before touching the
        // database.
        if (AppUtils.isCollectionEmpty(funNums)) {
            return AppUtils.newEmptyArrayList();
        }
        try {
            Optional<AbstractDaoSession> opt = getDaoSession();
            if (!opt.isPresent()) {
                return AppUtils.newEmptyArrayList();
            }
            // A null first element ends the method with an empty list even when later elements
            // carry funNums; for example, [null, infoA] gives [].
            CommentStateQueryInfo info = infos.get(0);
            if (info == null) {
                return STATE_ENTITY_LIST;
            }
            List<CommentStateEntity> dbCommentStates = opt.get().queryBuilder(CommentStateEntity.class).where(CommentStateEntityDao.Properties.FunNum.in(funNums), CommentStateEntityDao.Properties.Lang.eq(info.getLang()), CommentStateEntityDao.Properties.Emui.eq(info.getTipsOs()), CommentStateEntityDao.Properties.DocVersion.eq(info.getDocVersion()), CommentStateEntityDao.Properties.ProductRegion.eq(info.getProductRegion())).list();
            // The result holds only the rows found, so it may be shorter than infos and its order
            // is not tied to theirs; an empty query result comes back as an empty list.
            return !AppUtils.isCollectionEmpty(dbCommentStates) ? dbCommentStates : STATE_ENTITY_LIST;
        } catch (SQLException | IllegalStateException e) {
            Logger.errorWithCause("db fail getCommentStateList", e);
        } catch (Exception e2) {
            Logger.errorWithCause("db fail getCommentStateList", e2);
        }
        return STATE_ENTITY_LIST;
    }

    /**
     * funNum and lang are used as given, with no null or blank check, while EMUI, doc version and
     * product region come from AppConfig. On a missing session or an error the result is a new
     * empty list.
     */
    @Override
    public List<CommentTagEntity> getCommentTags(String funNum, String lang) {
        try {
            Optional<AbstractDaoSession> opt = getDaoSession();
            if (!opt.isPresent()) {
                return AppUtils.newArrayList();
            }
            AbstractDaoSession daoSession = opt.get();
            return daoSession.queryBuilder(CommentTagEntity.class).where(CommentTagEntityDao.Properties.FunNum.eq(funNum), CommentTagEntityDao.Properties.Lang.eq(lang), CommentTagEntityDao.Properties.Emui.eq(AppConfig.getConfig().getEmui()), CommentTagEntityDao.Properties.DocVersion.eq(AppConfig.getConfig().getDocVersion()), CommentTagEntityDao.Properties.ProductRegion.eq(AppConfig.getConfig().getProductRegion())).list();
        } catch (SQLException | IllegalStateException e) {
            Logger.errorWithCause("db fail getCommentTags", e);
        } catch (Exception e2) {
            Logger.errorWithCause("db fail getCommentTags", e2);
        }
        return AppUtils.newArrayList();
    }

    /**
     * Cleanup for a changed device configuration. It selects every tag whose EMUI, doc version or
     * product region differs from the current AppConfig, and one mismatch is enough. It also
     * checks whether more than MAX_COMMENT_STATE_COUNT state rows exist, then passes both results
     * to CommentDeleteTask inside a single transaction.
     */
    @Override
    public void otaClear() {
        try {
            Optional<AbstractDaoSession> opt = getDaoSession();
            if (!opt.isPresent()) {
                return;
            }
            AbstractDaoSession daoSession = opt.get();
            List<CommentTagEntity> deleteTagEntityList = daoSession.queryBuilder(CommentTagEntity.class).whereOr(CommentTagEntityDao.Properties.Emui.notEq(AppConfig.getConfig().getEmui()), CommentTagEntityDao.Properties.DocVersion.notEq(AppConfig.getConfig().getDocVersion()), CommentTagEntityDao.Properties.ProductRegion.notEq(AppConfig.getConfig().getProductRegion())).list();
            // The whole comment-state table is counted, whatever its configuration columns hold.
            boolean isExceedLimit = daoSession.queryBuilder(CommentStateEntity.class).count() > MAX_COMMENT_STATE_COUNT;
            daoSession.runInTx(new CommentDeleteTask(deleteTagEntityList, daoSession, isExceedLimit));
        } catch (SQLException | IllegalStateException e) {
            Logger.errorWithCause("db fail otaClear", e);
        } catch (Exception e2) {
            Logger.errorWithCause("db fail otaClear", e2);
        }
    }

    /**
     * Marks a feature as praised by loading its state row or building a new entity from the query,
     * setting isPraise and upserting it. Returns the row id, or 0 for invalid input, a missing
     * session or a write error. The rest of a loaded row, including any unLike flag, stays as
     * stored.
     */
    @Override
    public long praise(CommentStateQueryInfo commentStateQueryInfo) {
        if (commentStateQueryInfo == null || ViewUtils.isBlankOrNullString(commentStateQueryInfo.getFunNum())) {
            return 0;
        }
        Optional<AbstractDaoSession> opt = getDaoSession();
        if (!opt.isPresent()) {
            return 0;
        }
        AbstractDaoSession daoSession = opt.get();
        // orElse builds the fallback entity even when a row is found, but uses it only when
        // getCommentState returns empty; a loaded row keeps its id, so insertOrReplace updates it.
        CommentStateEntity commentStateEntity = getCommentState(commentStateQueryInfo).orElse(new CommentStateEntity(commentStateQueryInfo));
        commentStateEntity.setIsPraise(true);
        try {
            return daoSession.insertOrReplace(commentStateEntity);
        } catch (SQLException | IllegalStateException e) {
            Logger.errorWithCause("db fail praise", e);
            return 0;
        } catch (Exception e2) {
            Logger.errorWithCause("db fail praise", e2);
            return 0;
        }
    }

    /**
     * Same flow as praise, but sets isUnLike; any praise flag already on the loaded row stays as
     * stored.
     */
    @Override
    public long unLike(CommentStateQueryInfo commentStateQueryInfo) {
        if (commentStateQueryInfo == null || ViewUtils.isBlankOrNullString(commentStateQueryInfo.getFunNum())) {
            return 0;
        }
        Optional<AbstractDaoSession> opt = getDaoSession();
        if (!opt.isPresent()) {
            return 0;
        }
        AbstractDaoSession daoSession = opt.get();
        // A stored row is reused so the flag lands on the existing record instead of a second row
        // for the same query.
        CommentStateEntity commentStateEntity = getCommentState(commentStateQueryInfo).orElse(new CommentStateEntity(commentStateQueryInfo));
        commentStateEntity.setIsUnLike(true);
        try {
            return daoSession.insertOrReplace(commentStateEntity);
        } catch (SQLException | IllegalStateException e) {
            Logger.errorWithCause("db fail unLike", e);
            return 0;
        } catch (Exception e2) {
            Logger.errorWithCause("db fail unLike", e2);
            return 0;
        }
    }
}
