/*
 * Stores and reads banners in the common database, scoped by the configuration read from AppConfig
 * on each call. Writes replace all banners of the current language. Reads and clears match
 * language, system snapshot and document version together. Database failures inside the queries
 * are logged and answered with zero or an empty list instead of being thrown.
 */
package com.huawei.android.tips.common.data.dao.impl;

import ability.install.AppUtils;

import android.database.SQLException;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.cache.gd.dao.BannerEntityDao;
import com.huawei.android.tips.common.data.dao.BannersDao;
import com.huawei.android.tips.common.data.entity.BannerEntity;
import com.huawei.android.tips.common.utils.AppConfig;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.greenrobot.greendao.AbstractDaoSession;

/**
 * BannersDao 数据库增删改查操作（BannersDao的实现）.
 *
 */
public class BannersDaoImpl implements BannersDao {
    /**
     * Log messages, one per operation, passed along with the caught exception.
     */
    private static final String ADD_BANNERS_FAILED = "fail add banners";

    private static final String CLEAR_BANNERS_FAILED = "db fail clear banner";

    private static final String GET_ALL_BANNERS_FAILED = "db fail get all banners";

    /**
     * 往数据库中增加一批的 banner.
     * 成功后返回添加的个数，0代表失败
     *
     * @param banners 集合.
     * @return int
     */
    @Override
    public int addBanners(List<BannerEntity> banners) {
        // Config is read once, so the delete filter and the stamped rows use the same language
        // tag.
        AppConfig.ConfigInfo2 configInfo = AppConfig.getConfig();
        String lang = configInfo.getLanguageTag();
        try {
            Optional<AbstractDaoSession> sessionOptional = getDaoSession();
            if (!sessionOptional.isPresent()) {
                return 0;
            }
            AbstractDaoSession session = sessionOptional.get();

            // 先删除当前语言下已有的 banner，再插入新数据
            session.queryBuilder(BannerEntity.class)
                    .where(
                            BannerEntityDao.Properties.Lang.eq(lang)
                    ).buildDelete().executeDeleteWithoutDetachingEntities();
            // Checked after the delete, so an empty list still clears the language's banners and
            // reports 0.
            if (AppUtils.isCollectionEmpty(banners)) {
                return 0;
            }
            // Insertions run one item at a time, so an exception midway leaves the delete and the
            // earlier rows in place and the method returns 0.
            banners.stream()
                    .filter(Objects::nonNull)
                    .forEach(new BannerInserter(configInfo, lang, session));
            // Counts only non-null entries. Example: 3 banners with one null writes 2 rows and
            // returns 2.
            return (int) banners.stream().filter(Objects::nonNull).count();
        } catch (SQLException | IllegalStateException expt) {
            Logger.errorWithCause(ADD_BANNERS_FAILED, expt);
        } catch (Exception expt) {
            Logger.errorWithCause(ADD_BANNERS_FAILED, expt);
        }
        // Reached only after an exception was logged.
        return 0;
    }

    /**
     * 清除当前语言、系统版本和文档版本下的 banner.
     */
    @Override
    public void clearBanners() {
        Optional<AbstractDaoSession> sessionOptional = getDaoSession();
        if (!sessionOptional.isPresent()) {
            return;
        }
        AbstractDaoSession session = sessionOptional.get();

        AppConfig.ConfigInfo2 configInfo = AppConfig.getConfig();
        String lang = configInfo.getLanguageTag();
        String docVersion = configInfo.getDocVersion();
        String emui = configInfo.getEmuiSnapshot();

        try {
            // Only rows matching all three fields are removed. Banners of the same language stored
            // for another document version or snapshot survive, unlike the language-wide delete in
            // addBanners.
            session.queryBuilder(BannerEntity.class)
                    .where(
                            BannerEntityDao.Properties.Lang.eq(lang),
                            BannerEntityDao.Properties.Emui.eq(emui),
                            BannerEntityDao.Properties.DocVersion.eq(docVersion)
                    ).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (SQLException | IllegalStateException expt) {
            Logger.errorWithCause(CLEAR_BANNERS_FAILED, expt);
        } catch (Exception expt) {
            Logger.errorWithCause(CLEAR_BANNERS_FAILED, expt);
        }
    }

    /**
     * 获得当前语言、系统版本和文档版本下的所有 banner.
     *
     * @return list
     */
    @Override
    public List<BannerEntity> getAllBanners() {
        // No session gives a new empty list rather than null, so callers can iterate directly.
        Optional<AbstractDaoSession> sessionOptional = getDaoSession();
        if (!sessionOptional.isPresent()) {
            return AppUtils.newArrayList();
        }
        AbstractDaoSession session = sessionOptional.get();

        AppConfig.ConfigInfo2 configInfo = AppConfig.getConfig();
        String docVersion = configInfo.getDocVersion();
        String emui = configInfo.getEmuiSnapshot();
        String lang = configInfo.getLanguageTag();
        try {
            // Product region is stamped on insert but is not part of this filter.
            return session.queryBuilder(BannerEntity.class).where(
                    BannerEntityDao.Properties.DocVersion.eq(docVersion),
                    BannerEntityDao.Properties.Emui.eq(emui),
                    BannerEntityDao.Properties.Lang.eq(lang)
            ).list();
        } catch (SQLException | IllegalStateException expt) {
            Logger.errorWithCause(GET_ALL_BANNERS_FAILED, expt);
        } catch (Exception expt) {
            Logger.errorWithCause(GET_ALL_BANNERS_FAILED, expt);
        }
        // Same empty fallback after a logged failure.
        return AppUtils.newArrayList();
    }
}
