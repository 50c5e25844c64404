/*
 * Stores and reads intent rows through a greenDAO session, with reads limited to the current emui
 * value from AppConfig. A single add reuses the id of a stored row with the same intentNum so
 * insertOrReplace overwrites it. A batch add drops invalid inputs, loads the current emui's rows,
 * deletes those whose intentNum the input lacks, then writes the inputs with copied ids.
 * handleOtaUpdate removes rows tagged with another emui, and exceptions caught inside the try
 * blocks are logged and become 0 or an empty list.
 */
package com.huawei.android.tips.detail.db.dao;

import android.database.SQLException;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.detail.db.entity.IntentEntity;
import com.huawei.android.tips.detail.db.gen.IntentEntityDao;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.greenrobot.greendao.AbstractDaoSession;

/**
 * 意图实体数据访问层实现
 */
public class IntentDaoImpl implements IntentDao {
    /**
     * Keys entities by intentNum in list order; a later entity with the same intentNum replaces
     * the earlier value while the key keeps its first position, e.g. [A(id 1), B, A(id 3)] gives
     * {A: A(id 3), B}.
     */
    private HashMap<String, IntentEntity> convertToMap(List<IntentEntity> intentList) {
        LinkedHashMap<String, IntentEntity> intentNumToIntentMap = AppUtils.newLinkedHashMap();
        if (AppUtils.isCollectionEmpty(intentList)) {
            return intentNumToIntentMap;
        }
        intentList.forEach(new IntentNumMapCollector(intentNumToIntentMap));
        return intentNumToIntentMap;
    }

    /**
     * Copies the id of the first matching stored row so insertOrReplace overwrites it rather than
     * adding a second row; e.g. a stored row id 7 with intentNum "A" gives an input "A" the id 7.
     */
    private void handleSameIntentNum(IntentEntity inputIntent, List<IntentEntity> queryIntentList) {
        for (IntentEntity queryIntent
            : queryIntentList) {
            if (!ViewUtils.isContentEqual(queryIntent.getIntentNum(), inputIntent.getIntentNum())) {
                continue;
            }

            inputIntent.setId(queryIntent.getId());
            break;
        }
    }

    /**
     * Returns the row id from insertOrReplace, or 0 for null input, no session, or an exception.
     */
    @Override
    public long addIntent(IntentEntity intentEntity) {
        if (intentEntity == null) {
            return 0;
        }
        try {
            Optional<AbstractDaoSession> sessionOptional = getDaoSession();

            if (!sessionOptional.isPresent()) {
                return 0;
            }
            AbstractDaoSession session = sessionOptional.get();

            // where ANDs both conditions, so a row with the same intentNum under another emui is
            // not matched and its id is not reused.
            List<IntentEntity> intentList = session.queryBuilder(IntentEntity.class)
                .where(IntentEntityDao.Properties.Emui.eq(AppConfig.getConfig().getEmui()),
                    IntentEntityDao.Properties.IntentNum.eq(intentEntity.getIntentNum())).list();
                // 如果已经存在了，进行处理
            if (!AppUtils.isCollectionEmpty(intentList)) {
                handleSameIntentNum(intentEntity, intentList);
            }
            // 插入数据库——根据主键判断数据重复
            return session.insertOrReplace(intentEntity);
        } catch (SQLException | IllegalStateException e) {
            Logger.errorWithCause("db fail addIntent", e);
        } catch (Exception e) {
            Logger.errorWithCause("db fail addIntent", e);
        }
        return 0;
    }

    /**
     * An empty list stands both for no rows and for a failure.
     */
    @Override
    public List<IntentEntity> getIntent() {
        try {
            Optional<AbstractDaoSession> sessionOptional = getDaoSession();

            if (!sessionOptional.isPresent()) {
                return AppUtils.newArrayList();
            }

            return sessionOptional.get().queryBuilder(IntentEntity.class)
                .where(IntentEntityDao.Properties.Emui.eq(AppConfig.getConfig().getEmui()))
                .list();
        } catch (SQLException | IllegalStateException e) {
            Logger.errorWithCause("db fail get all intents", e);
        } catch (Exception e) {
            Logger.errorWithCause("db fail get all intents", e);
        }
        return AppUtils.newArrayList();
    }

    /**
     * 处理OTA升级场景，删除非当前版本对应的意图数据
     */
    @Override
    public void handleOtaUpdate() {
        try {
            Optional<AbstractDaoSession> sessionOptional = getDaoSession();

            if (!sessionOptional.isPresent()) {
                return;
            }

            AbstractDaoSession session = sessionOptional.get();

            // SQL's <> does not match NULL, so rows with no emui stored are kept.
            List<IntentEntity> allIntents = session.queryBuilder(IntentEntity.class)
                .where(IntentEntityDao.Properties.Emui.notEq(AppConfig.getConfig().getEmui()))
                .list();

            allIntents.forEach(session::delete);
        } catch (SQLException | IllegalStateException e) {
            Logger.errorWithCause("db fail handle ota update", e);
        } catch (Exception e) {
            Logger.errorWithCause("db fail handle ota update", e);
        }
    }

    /**
     * Order follows the query, not intentNumList, and numbers with no stored row are simply
     * absent.
     */
    @Override
    public List<IntentEntity> getIntent(List<String> intentNumList) {
        try {
            Optional<AbstractDaoSession> sessionOptional = getDaoSession();

            if (!sessionOptional.isPresent()) {
                return AppUtils.newArrayList();
            }

            List<IntentEntity> result = sessionOptional.get().queryBuilder(IntentEntity.class)
                .where(IntentEntityDao.Properties.Emui.eq(AppConfig.getConfig().getEmui()),
                    IntentEntityDao.Properties.IntentNum.in(intentNumList))
                .list();
            return result;
        } catch (SQLException | IllegalStateException e) {
            Logger.errorWithCause("db fail get intents by num list", e);
        } catch (Exception e) {
            Logger.errorWithCause("db fail get intents by num list", e);
        }
        return AppUtils.newArrayList();
    }

    /**
     * Replaces the current emui's intent rows with the valid inputs; returns 0 for an empty list,
     * no session, or a failing write.
     */
    @Override
    public long addIntent(List<IntentEntity> intentEntityList) {
        if (AppUtils.isCollectionEmpty(intentEntityList)) {
            return 0;
        }

        Optional<AbstractDaoSession> sessionOptional = getDaoSession();

        if (!sessionOptional.isPresent()) {
            return 0;
        }

        // Null entities and ones failing isValidate are neither written nor counted.
        List<IntentEntity> intentEntities = intentEntityList.stream()
            .filter(ValidIntentFilter.INSTANCE)
            .collect(Collectors.toList());

        // getIntent() catches its own failures, so a failed read gives an empty map: nothing is
        // deleted and no id is reused.
        HashMap<String, IntentEntity> intentNumToDbIntentMap = convertToMap(getIntent());
        HashMap<String, IntentEntity> intentNumToInputIntentMap = convertToMap(intentEntities);

        // 数据库中存在但输入中没有的意图将被删除
        List<IntentEntity> entities = AppUtils.newArrayList();
        // Example: stored {A:1, B:2}, input {A, C}; input A gets id 1, row B is queued for
        // deletion, and C keeps its own id.
        intentNumToDbIntentMap.forEach(new IntentMergeConsumer(intentNumToInputIntentMap, entities));
        try {
            AbstractDaoSession session = sessionOptional.get();
            // Deletes run before inserts as separate calls, so a failure part-way leaves the
            // earlier deletions in place.
            entities.forEach(session::delete);
            intentEntities.forEach(e -> session.insertOrReplace(e));
        } catch (SQLException | IllegalStateException e) {
            Logger.errorWithCause("db fail get add intent", e);
            return 0;
        } catch (Exception e) {
            Logger.errorWithCause("db fail get add intent", e);
            return 0;
        }
        // This is the count of valid inputs, not of rows written. If the writes threw, 0 is
        // returned instead.
        return intentEntities.size();
    }
}
