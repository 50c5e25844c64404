/*
 * Caches reference entities in a static map keyed by product region plus a second key, and drops
 * the whole map when the configuration key changes. That key joins the last update time, language
 * tag, emui snapshot and doc version, and it is stored under a read-write lock. getCachedReference
 * emits a cached entity only when the key is unchanged, the entry exists and its product list
 * matches; otherwise it completes empty so the caller asks the server. cacheReference turns a
 * server response into an entity and stores it, and getResourceFunNums maps a batch resource
 * request to function numbers.
 */
package com.huawei.android.tips.detail.repository;

import ability.install.AppUtils;
import com.huawei.android.tips.common.report.bd.BdEventHelper;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.data.bean.ReferenceReqBean;
import com.huawei.android.tips.common.data.bean.ReferenceRespBean;
import com.huawei.android.tips.common.data.bean.ResourceReqBatchBean;
import com.huawei.android.tips.common.data.net.api.ApiService;
import com.huawei.android.tips.common.net.client.ApiClient;
import com.huawei.android.tips.common.card.load.ResourceRepository;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.detail.db.entity.ReferenceEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableError;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 参考信息缓存
 */
public class ReferenceCache {
    public static final int INITIAL_VERSION = 0;
    /**
     * Guards only configKey; the entity map relies on ConcurrentHashMap for its own thread safety.
     */
    private static final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Keys take the form "first/second"; getCachedReference and cacheReference must build them the
     * same way, or lookups always miss.
     */
    private static ConcurrentHashMap<String, ReferenceEntity> referenceCache = new ConcurrentHashMap<>(16);
    private static String configKey;
    private final ResourceRepository helper = new ResourceRepository();

    static {
        // At class load the key is computed from the current config and the map starts empty.
        setConfigKey(buildConfigKey(AppConfig.getConfig()));
        referenceCache.clear();
    }

    /**
     * An invalid config gives the empty key; e.g. update time T, tag L, snapshot S and doc version
     * D give "T/L/S/D".
     */
    private static String buildConfigKey(AppConfig.ConfigInfo2 configInfo2) {
        if (!configInfo2.isValid()) {
            return "";
        }
        return ViewUtils.newStringBuilder().append(AppConfig.getLastUpdateTime()).append("/")
            .append(configInfo2.getLanguageTag()).append("/").append(configInfo2.getEmuiSnapshot())
            .append("/").append(configInfo2.getDocVersion()).toString();
    }

    /**
     * The write lock is released on the normal path and also before a throwable is rethrown.
     */
    private static void setConfigKey(String str) {
        try {
            cacheLock.writeLock().lock();
            configKey = str;
            cacheLock.writeLock().unlock();
        } catch (Throwable th) {
            cacheLock.writeLock().unlock();
            throw th;
        }
    }

    /**
     * An empty input gives an Observable that completes with no item; otherwise a batch request
     * carrying the numbers goes to getResourceByFunNum and its response passes through
     * FunNumMapper.
     */
    public Observable<List<String>> getResourceFunNums(List<String> list) {
        if (AppUtils.isCollectionEmpty(list)) {
            return (Observable<List<String>>) (Observable) ObservableEmpty.INSTANCE;
        }
        Objects.requireNonNull(this.helper);
        Observable observable;
        if (AppUtils.isCollectionEmpty(list)) {
            observable = new ObservableError<>(Functions.justSupplier(new IllegalArgumentException("getResourceByFunNum receive null param")));
        } else {
            ResourceReqBatchBean resourceReqBatchBean = new ResourceReqBatchBean();
            resourceReqBatchBean.setFunNum(list);
            try {
                observable = ApiClient.getInstance().getService(ApiService.class).getResourceByFunNum(resourceReqBatchBean);
            } catch (IllegalArgumentException e) {
                Logger.error("getResourceByFunNum error");
                observable = new ObservableError<>(Functions.justSupplier(new IllegalArgumentException("getResourceByFunNum error")));
            }
        }
        return observable.map(FunNumMapper.INSTANCE);
    }

    /**
     * Order-insensitive comparison: two empty lists are equal, exactly one empty list is not, and
     * otherwise each list must contain all of the other's items; e.g. [a, b] and [b, a] are equal,
     * [a] and [a, b] are not, and [a, a] and [a] count as equal.
     */
    public boolean isProdListEqual(List<String> list, List<String> list2) {
        if (AppUtils.isCollectionEmpty(list) && AppUtils.isCollectionEmpty(list2)) {
            return true;
        }
        return (AppUtils.isCollectionEmpty(list) || AppUtils.isCollectionEmpty(list2) || !list
            .containsAll(list2) || !list2.containsAll(list)) ? false : true;
    }

    /**
     * Emits at most one entity, then completes; a completion with no item tells the caller to load
     * from the server.
     */
    public void getCachedReference(String str, String str2, List list, ObservableEmitter emitter) {
        String str3;
        try {
            cacheLock.readLock().lock();
            str3 = configKey;
        } finally {
            cacheLock.readLock().unlock();
        }
        // The stored key is compared case-insensitively with one freshly built from the current
        // config.
        boolean isEqualIgnoreCase = ViewUtils
            .isEqualIgnoreCase(str3, buildConfigKey(AppConfig.getConfig()));
        // On a config change the map is emptied and the new key stored before a miss is reported,
        // so the next cacheReference fills a fresh map.
        if (!isEqualIgnoreCase) {
            Logger.info("config change, clear reference cache.");
            referenceCache.clear();
            setConfigKey(buildConfigKey(AppConfig.getConfig()));
        }
        if (!isEqualIgnoreCase) {
            Logger.info("config change, will get reference from server.");
            emitter.onComplete();
            return;
        }
        String cacheKey = BdEventHelper.concat(str, "/", str2);
        if (!referenceCache.containsKey(cacheKey)) {
            Logger.info("reference is not cached, will get reference from server.");
            emitter.onComplete();
            return;
        }
        ReferenceEntity referenceEntity = referenceCache.get(cacheKey);
        // ConcurrentHashMap holds no null values, so a null here means the entry was removed
        // between containsKey and get, for example by a concurrent clear.
        if (referenceEntity == null) {
            Logger.info("reference get from cache is null, will get reference from server.");
            emitter.onComplete();
        } else if (!isProdListEqual(referenceEntity.getProdIdList(), list)) {
            Logger.info("the prodList is change, will get reference from server.");
            emitter.onComplete();
        } else {
            Logger.info("reference get from cache success.");
            emitter.onNext(referenceEntity);
            emitter.onComplete();
        }
    }

    /**
     * Uses the first reference in the response, converted through JSON; a missing or empty list
     * yields a blank entity instead. The region and the request's product list are set in both
     * cases, so a later getCachedReference can compare product lists.
     */
    public ReferenceEntity cacheReference(String str, ReferenceReqBean referenceReqBean, String str2, ReferenceRespBean referenceRespBean) {
        ReferenceEntity referenceEntity = (ReferenceEntity) Optional.ofNullable(referenceRespBean.getReferencesList())
            .filter(NonEmptyListPredicate.INSTANCE).map(FirstReferenceMapper.INSTANCE)
            .map(new ReferenceEntityConverter(this)).orElseGet(ReferenceEntity::new);
        referenceEntity.setProductRegion(str);
        referenceEntity.setProdIdList(referenceReqBean.getProdList());
        // Overwrites any earlier entry for the same key, and the key format must match the concat
        // in getCachedReference.
        referenceCache.put(str + "/" + str2, referenceEntity);
        Logger.info("cached references");
        return referenceEntity;
    }
}
