/*
 * Reads and rewrites the cached subject domains and subjects through a greenDAO session. Each
 * method first asks getDaoSession for a session, and when the Optional is empty it does nothing or
 * returns a new empty list. Any Exception is logged rather than thrown, so callers cannot tell a
 * failed write from a successful one. Reads filter on the product, document version, EMUI snapshot
 * and language that AppConfig reports at call time, and writes stamp those same four values onto
 * each row, so rows saved under one configuration are not returned after it changes. setDomainToDb
 * clears all domains before inserting, while setSubjectsToDb clears only the given domain's
 * subjects.
 */
package com.huawei.android.tips.common.data.dao.impl;

import android.database.SQLException;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.cache.gd.dao.SubjectDomainEntityDao;
import com.huawei.android.tips.common.cache.gd.dao.SubjectEntityDao;
import com.huawei.android.tips.common.data.bean.SubjectsRespBean;
import com.huawei.android.tips.common.data.dao.SubjectDao;
import com.huawei.android.tips.common.data.entity.SubjectDomainEntity;
import com.huawei.android.tips.common.data.entity.SubjectEntity;
import com.huawei.android.tips.common.utils.AppConfig;

import java.util.List;
import java.util.Optional;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.query.QueryBuilder;

public class SubjectDaoImpl implements SubjectDao {
    @Override
    public void delAllDomains() {
        try {
            Optional<AbstractDaoSession> daoSessionOptional = getDaoSession();
            if (!daoSessionOptional.isPresent()) {
                return;
            }
            AbstractDaoSession daoSession = daoSessionOptional.get();
            // The deleter gets the same session it runs in, and runInTx wraps its work in one
            // transaction, so the delete is applied whole or rolled back.
            daoSession.runInTx(new SubjectDomainDeleter(daoSession));
        } catch (SQLException | IllegalStateException e1) {
            Logger.errorWithCause("db fail delAllDomains", e1);
        } catch (Exception ex) {
            Logger.errorWithCause("db fail delAllDomains", ex);
        }
    }

    @Override
    public void delAllSubjects() {
        try {
            Optional<AbstractDaoSession> daoSessionOptional = getDaoSession();
            if (!daoSessionOptional.isPresent()) {
                return;
            }
            AbstractDaoSession daoSession = daoSessionOptional.get();
            // Same steps as delAllDomains, but the transaction runs a SubjectDeleter instead.
            daoSession.runInTx(new SubjectDeleter(daoSession));
        } catch (SQLException | IllegalStateException e1) {
            Logger.errorWithCause("db fail delAllSubjects", e1);
        } catch (Exception ex) {
            Logger.errorWithCause("db fail delAllSubjects", ex);
        }
    }

    @Override
    public List<SubjectDomainEntity> getSubjectDomains() {
        try {
            Optional<AbstractDaoSession> daoSessionOptional = getDaoSession();
            if (!daoSessionOptional.isPresent()) {
                return AppUtils.newArrayList();
            }
            QueryBuilder<SubjectDomainEntity> queryBuilder =
                    daoSessionOptional.get().queryBuilder(SubjectDomainEntity.class);
            // The four conditions are ANDed, so a row matches only when each stored value equals
            // the current config value; for example, a row saved with language tag "en" is skipped
            // once the config reports "fr".
            queryBuilder.where(SubjectDomainEntityDao.Properties.ProductRegion
                            .eq(AppConfig.getConfig().getTipsProduct()),
                    SubjectDomainEntityDao.Properties.DocVersion
                            .eq(AppConfig.getConfig().getDocVersion()),
                    SubjectDomainEntityDao.Properties.Emui
                            .eq(AppConfig.getConfig().getEmuiSnapshot()),
                    SubjectDomainEntityDao.Properties.Lang
                            .eq(AppConfig.getConfig().getLanguageTag()));
            // listLazy returns a greenDAO LazyList, which loads each entity on first access and
            // keeps a cursor open until it is closed, so the result is not a detached snapshot.
            return queryBuilder.listLazy();
        } catch (SQLException | IllegalStateException e1) {
            Logger.errorWithCause("db fail getSubjectDomains", e1);
        } catch (Exception ex) {
            Logger.errorWithCause("db fail getSubjectDomains", ex);
        }
        return AppUtils.newArrayList();
    }

    @Override
    public List<SubjectEntity> getSubjects(String domainCode) {
        // A null or blank code returns an empty list without touching the database.
        if (ViewUtils.isBlankOrNullString(domainCode)) {
            return AppUtils.newArrayList();
        }
        try {
            Optional<AbstractDaoSession> daoSessionOptional = getDaoSession();
            if (!daoSessionOptional.isPresent()) {
                return AppUtils.newArrayList();
            }
            QueryBuilder<SubjectEntity> dbQueryBuilder =
                    daoSessionOptional.get().queryBuilder(SubjectEntity.class);
            // Uses the same four config filters as getSubjectDomains, plus an exact match on the
            // requested domain code.
            dbQueryBuilder.where(SubjectEntityDao.Properties.DomainCode.eq(domainCode),
                    SubjectEntityDao.Properties.ProductRegion
                            .eq(AppConfig.getConfig().getTipsProduct()),
                    SubjectEntityDao.Properties.DocVersion
                            .eq(AppConfig.getConfig().getDocVersion()),
                    SubjectEntityDao.Properties.Emui.eq(AppConfig.getConfig().getEmuiSnapshot()),
                    SubjectEntityDao.Properties.Lang.eq(AppConfig.getConfig().getLanguageTag()));
            return dbQueryBuilder.listLazy();
        } catch (SQLException | IllegalStateException e1) {
            Logger.errorWithCause("db fail getSubjects", e1);
        } catch (Exception ex) {
            Logger.errorWithCause("db fail getSubjects", ex);
        }
        return AppUtils.newArrayList();
    }

    @Override
    public void setDomainToDb(SubjectsRespBean subjectsResp) {
        try {
            // All stored domains are removed before the response is read, so if subjectsResp is
            // null the exception comes after this delete and leaves the table empty.
            delAllDomains();
            Optional<AbstractDaoSession> daoSessionOptional = getDaoSession();
            if (!daoSessionOptional.isPresent()) {
                return;
            }
            AppConfig.ConfigInfo2 configInfo2 = AppConfig.getConfig();
            List<SubjectsRespBean.OrderedDomainsBean> orderedDomains = subjectsResp.getOrderedDomains();
            // The domain at this position becomes the default selection; with index 1 and three
            // domains only the second row gets true, and an index outside 0 to size-1 marks none.
            int showDomainIndex = subjectsResp.getDomainShowIndex();
            if (!AppUtils.isCollectionEmpty(orderedDomains)) {
                int domainSize = orderedDomains.size();
                SubjectsRespBean.OrderedDomainsBean ordered;
                SubjectDomainEntity subjectDomain;
                for (int i = 0; i < domainSize; i++) {
                    ordered = orderedDomains.get(i);
                    subjectDomain = new SubjectDomainEntity(ordered.getDomainName(),
                            ordered.getDomainCode(), showDomainIndex == i);
                    subjectDomain.setDocVersion(configInfo2.getDocVersion());
                    subjectDomain.setEmui(configInfo2.getEmuiSnapshot());
                    subjectDomain.setProductRegion(configInfo2.getTipsProduct());
                    subjectDomain.setLang(configInfo2.getLanguageTag());
                    // The update time is read from AppConfig under the key "subject", so every
                    // domain written in this call gets the same value.
                    subjectDomain.setUpdateTime(configInfo2.getUpdateTime("subject"));
                    // The inserts run one statement per domain with no surrounding transaction, so
                    // a failure midway keeps the domains already inserted.
                    daoSessionOptional.get().insertOrReplace(subjectDomain);
                }
            }
        } catch (SQLException | IllegalStateException e1) {
            Logger.errorWithCause("db fail setDomainToDb", e1);
        } catch (Exception ex) {
            Logger.errorWithCause("db fail setDomainToDb", ex);
        }
    }

    @Override
    public void setSubjectsToDb(SubjectsRespBean subjectsResp, String domainCode) {
        try {
            Optional<AbstractDaoSession> daoSessionOptional = getDaoSession();
            if (!daoSessionOptional.isPresent()) {
                return;
            }
            AbstractDaoSession daoSession = daoSessionOptional.get();
            // The delete matches only on domainCode, so this domain's subjects are removed for
            // every product, version, EMUI and language, not just the current ones. The chosen
            // executeDelete variant leaves any cached entity objects attached.
            daoSession.queryBuilder(SubjectEntity.class)
                    .where(SubjectEntityDao.Properties.DomainCode.eq(domainCode))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            AppConfig.ConfigInfo2 configInfo2 = AppConfig.getConfig();
            // If getSubjects returns null, the exception is thrown here after the delete and then
            // logged, leaving the domain with no subjects.
            for (SubjectsRespBean.SubjectsBean subjectsBean : subjectsResp.getSubjects()) {
                SubjectEntity subjectEntity = new SubjectEntity(subjectsBean, domainCode);
                subjectEntity.setDocVersion(configInfo2.getDocVersion());
                subjectEntity.setEmui(configInfo2.getEmuiSnapshot());
                subjectEntity.setProductRegion(configInfo2.getTipsProduct());
                subjectEntity.setLang(configInfo2.getLanguageTag());
                // Each subject is inserted in its own transaction, so a failure partway keeps the
                // subjects already written.
                daoSession.runInTx(() -> daoSession.insertOrReplace(subjectEntity));
            }
        } catch (SQLException | IllegalStateException e1) {
            Logger.errorWithCause("db fail setSubjectsToDb", e1);
        } catch (Exception ex) {
            Logger.errorWithCause("db fail setSubjectsToDb", ex);
        }
    }
}
