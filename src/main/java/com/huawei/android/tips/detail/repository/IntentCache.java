/*
 * Keeps intent models in two process-wide indexes, one keyed by emui snapshot and one by package
 * name, each mapping intent number to model, backed by the intent DAO and the cloud intents API.
 * loadCloudIntents fetches the server list, and refreshIntents runs the DAO's OTA handling, stores
 * the new rows, clears both indexes and refills them. queryIntents answers intent-number requests
 * from the current snapshot's index and fills misses from the DAO. getCachedIntents reads by
 * package and findCachedIntent by intent number. The indexes are static, so all instances share
 * them under one read-write lock.
 */
package com.huawei.android.tips.detail.repository;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.data.bean.IntentRespBean;
import com.huawei.android.tips.common.data.net.api.ApiService;
import com.huawei.android.tips.common.net.client.ApiClient;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.detail.db.dao.DetailDaoFactory;
import com.huawei.android.tips.detail.db.entity.IntentEntity;
import com.huawei.android.tips.detail.model.IntentModel;
import com.huawei.android.tips.detail.e.tags.IntentEntityMapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.stream.Collectors;

public class IntentCache {
    public static final int INITIAL_VERSION = 0;
    /**
     * Guards both static indexes: the lookups take the read lock, while putAllIntents and the
     * clear in refreshIntents take the write lock.
     */
    private static final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Serializes the DAO insert in refreshIntents across all instances and threads.
     */
    private static final Object syncLock = new Object();
    // emui -> (intentNum -> IntentModel)
    private static final LinkedHashMap<String, LinkedHashMap<String, IntentModel>> emuiCache = AppUtils.newLinkedHashMap();
    // packageName -> (intentNum -> IntentModel)
    private static final LinkedHashMap<String, LinkedHashMap<String, IntentModel>> packageCache = AppUtils.newLinkedHashMap();

    /**
     * Writes every model into both indexes during a single write-lock hold, so readers never see
     * half of a batch.
     */
    private void putAllIntents(List<IntentModel> list) {
        try {
            cacheLock.writeLock().lock();
            list.forEach(this::cacheIntent);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    /**
     * Static helper that is given the cache instance explicitly. The OTA handling runs before the
     * insert, and the clear and the refill use two separate write-lock holds, so a lookup that
     * falls between them finds empty indexes.
     */
    public static List<IntentModel> refreshIntents(IntentCache intentCache, IntentRespBean intentRespBean) {
        Objects.requireNonNull(intentCache);
        DetailDaoFactory.getInstance().getIntentDao().handleOtaUpdate();
        // Each server intent bean becomes an IntentEntity through IntentEntityMapper; the same
        // entities are inserted and then wrapped as the returned models.
        List collect = intentRespBean.getIntentList().stream().map(new IntentEntityMapper()).collect(Collectors.toList());
        synchronized (syncLock) {
            DetailDaoFactory.getInstance().getIntentDao().addIntent(collect);
        }
        List<IntentModel> collect2 = ((List<IntentEntity>) collect).stream().map(IntentModel::new).collect(Collectors.toList());
        try {
            cacheLock.writeLock().lock();
            emuiCache.clear();
            packageCache.clear();
        } finally {
            cacheLock.writeLock().unlock();
        }
        intentCache.putAllIntents(collect2);
        return collect2;
    }


    /**
     * For each package name, takes that package's intent map, skips packages whose map is absent
     * or empty, and copies only the models whose emui matches the current snapshot; e.g. packages
     * [a, b] with only a cached, holding two matching intents, yield those two copies.
     */
    public List<IntentModel> getCachedIntents(List<String> str) {
        // An empty request returns a new empty list with a warning and never takes the lock.
        if (AppUtils.isCollectionEmpty(str)) {
            Logger.warn("fail getCacheIntentByPackageName.null param");
            return AppUtils.newEmptyArrayList();
        }
        try {
            cacheLock.readLock().lock();
            List<IntentModel> newArrayList = AppUtils.newArrayList();
            str.stream().map(packageCache::get).filter(NonEmptyMapPredicate.INSTANCE).map(IntentModelListMapper.INSTANCE).forEach(intentModel -> {
                newArrayList.addAll(intentModel);
            });
            return newArrayList;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * Looks up the intent number in the map for the current emui snapshot and returns the cached
     * instance itself, not a copy.
     */
    public Optional<IntentModel> findCachedIntent(String str) {
        if (ViewUtils.isBlankOrNullString(str)) {
            return Optional.empty();
        }
        try {
            cacheLock.readLock().lock();
            // A missing snapshot map gives an empty Optional, and a missing number also gives an
            // empty Optional, because Optional.map turns the lookup's null into empty.
            return Optional.ofNullable(emuiCache.get(AppConfig.getConfig().getEmuiSnapshot())).map(new IntentLookupFunction(str));
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * Adds the model to both indexes, creating the inner map the first time an emui or package key
     * appears. It takes no lock, so callers must hold the write lock, as putAllIntents does.
     */
    public void cacheIntent(IntentModel intentModel) {
        LinkedHashMap<String, IntentModel> linkedHashMap = emuiCache.get(intentModel.getEmui());
        if (linkedHashMap == null) {
            linkedHashMap = AppUtils.newLinkedHashMap();
            emuiCache.put(intentModel.getEmui(), linkedHashMap);
        }
        // Re-putting an intent number that is already present replaces the model but keeps its
        // original position in the LinkedHashMap.
        linkedHashMap.put(intentModel.getIntentNum(), intentModel);
        LinkedHashMap<String, IntentModel> linkedHashMap2 = packageCache.get(intentModel.getPackageName());
        if (linkedHashMap2 == null) {
            linkedHashMap2 = AppUtils.newLinkedHashMap();
            packageCache.put(intentModel.getPackageName(), linkedHashMap2);
        }
        linkedHashMap2.put(intentModel.getIntentNum(), intentModel);
    }

    /**
     * Emits one list and then completes: copies of the cached models for the requested intent
     * numbers under the current emui snapshot, topped up from the DAO when some numbers are
     * missing.
     */
    public void queryIntents(List list, ObservableEmitter emitter) {
        List<IntentModel> newArrayList = AppUtils.newArrayList();
        if (!AppUtils.isCollectionEmpty(list)) {
            try {
                cacheLock.readLock().lock();
                LinkedHashMap<String, IntentModel> linkedHashMap = emuiCache.get(AppConfig.getConfig().getEmuiSnapshot());
                if (!AppUtils.isMapEmpty(linkedHashMap)) {
                    // Copies are appended in request order, and numbers with no cached entry are
                    // skipped.
                    list.forEach(new IntentCopyConsumer(linkedHashMap, newArrayList));
                }
                cacheLock.readLock().unlock();
            } catch (Throwable th) {
                cacheLock.readLock().unlock();
                throw th;
            }
        }
        // Every number was found, e.g. 3 of 3, so no database read is needed; an empty request
        // also ends here because 0 equals 0.
        if (((ArrayList) newArrayList).size() == list.size()) {
            emitter.onNext(newArrayList);
            emitter.onComplete();
            return;
        }
        // On a partial hit, the DAO rows not already cached are appended to the cached copies and
        // the whole result is written back.
        List<String> cachedNums = newArrayList.stream().map(IntentModel::getIntentNum).collect(Collectors.toList());
        // The DAO is asked for the whole request, and rows whose number already appears in the
        // result are dropped; e.g. request [1, 2, 3] with 1 cached adds only the DB rows for 2 and
        // 3.
        List collect = DetailDaoFactory.getInstance().getIntentDao().getIntent((List<String>) list).stream().map(IntentModel::new).filter(intentModel -> !cachedNums.contains(intentModel.getIntentNum())).collect(Collectors.toList());
        // The write lock is taken only when the DAO added something; if it returns nothing new,
        // the partial list is emitted without touching the indexes.
        if (!AppUtils.isCollectionEmpty(collect)) {
            newArrayList.addAll(collect);
            putAllIntents(newArrayList);
        }
        emitter.onNext(newArrayList);
        emitter.onComplete();
    }

    /**
     * On success each server response replaces both the DB rows and the indexes through
     * refreshIntents; on error, IntentErrorHandler runs the DAO's OTA handling before the error
     * reaches the subscriber.
     */
    public Observable<List<IntentModel>> loadCloudIntents() {
        try {
            return ApiClient.getInstance().getService(ApiService.class).getIntents().map(intentRespBean -> refreshIntents(this, intentRespBean)).doOnError(new IntentErrorHandler(this));
        } catch (IllegalArgumentException e) {
            Logger.error("loadCloudIntent error");
            return new ObservableError<>(Functions.justSupplier(new IllegalArgumentException("loadCloudIntent error")));
        }
    }
}
