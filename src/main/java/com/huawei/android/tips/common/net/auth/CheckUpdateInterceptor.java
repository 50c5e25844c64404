/*
 * Makes sure a current checkUpdate result exists before any other tips service call is sent, then
 * uses that result to add common headers and to skip some resource calls. Calls to checkUpdate, to
 * getResourceType and with an empty path are forwarded untouched. All other calls wait for a
 * static write lock, so only one thread runs the check at a time. The check refreshes config and
 * clears caches when the doc language or the server versions change. It also saves the result to
 * prefs and starts a reload of the resource-type mapping when needed. After that, the subjects,
 * banners, intents and cards calls compare the server update times with the stored times.
 */
package com.huawei.android.tips.common.net.auth;

import ability.install.AppUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.base.prefs.SharedPrefs;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.data.bean.CheckUpdateReqBean;
import com.huawei.android.tips.common.data.bean.CheckUpdateRespBean;
import com.huawei.android.tips.common.data.net.api.ApiService;
import com.huawei.android.tips.common.net.client.ApiClient;
import com.huawei.android.tips.common.provider.DeviceCardProvider;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.response.BannerVideoCache;
import com.huawei.android.tips.common.response.CheckUpdateTimeStore;
import com.huawei.android.tips.common.response.HtmlCacheManager;
import com.huawei.android.tips.common.response.SearchDataCache;
import com.huawei.android.tips.common.upgrade.CacheExclusions;
import com.huawei.android.tips.common.upgrade.CacheFileFilter;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AppConfig.ConfigInfo2;
import com.huawei.android.tips.common.utils.AppConfigKeys;
import com.huawei.android.tips.common.utils.DeviceUtils;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.common.utils.TipsUtils;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.Interceptor;

/**
 * 过滤检查更新接口
 *
 */
public class CheckUpdateInterceptor implements Interceptor {

    public static final int FLAG_NONE = 0;

    private static final String API_CHECK_UPDATE = "/emui-tips-service/query/v1/checkUpdate";

    private static final String API_GET_RESOURCE_TYPE = "/emui-tips-service/query/v1/getResourceType";

    private static final String API_SUBJECTS = "/emui-tips-service/query/v1/subjects";

    private static final String API_INTENTS = "/emui-tips-service/query/v1/intents";

    private static final String API_BANNERS = "/emui-tips-service/query/v1/banners";

    private static final String API_GET_CARDS = "/emui-tips-service/query/v1/getCards";

    private static final long QUERY_UPDATE_LOCK_TIMEOUT = 10L;

    /**
     * Key used both for the server update time of the resource-type mapping and for its locally
     * stored time.
     */
    private static final String RESOURCE_TYPE_MAPPING = "restype";

    /**
     * The lock is static, so every instance of this interceptor shares it; only its write lock is
     * used here.
     */
    private static final ReentrantReadWriteLock updateLock = new ReentrantReadWriteLock();

    /**
     * lastRequest, lastRequestTime and response describe the last successful check. They are
     * volatile because threads other than the checking thread read them once the lock is released.
     */
    private volatile CheckUpdateReqBean lastRequest;

    private volatile long lastRequestTime;

    private volatile CheckUpdateRespBean response;

    /**
     * Loaded once from the primary prefs key "checkUpdateResponse" when the instance is built;
     * null when nothing parsable is stored. While it is null, the first successful check clears no
     * caches for an upgrade.
     */
    private CheckUpdateRespBean cachedResponse = JsonConverter.fromJson(AppUtils.getPrimaryPrefs()
        .getString("checkUpdateResponse", ""), CheckUpdateRespBean.class)
        .orElse(null);

    /**
     * Returns true when a usable check result exists, either reused or freshly fetched, and false
     * when the call throws IllegalArgumentException or no response has arrived. requestTime is
     * AppConfig.getLastUpdateTime(), passed in by intercept.
     */
    private boolean requestCheckUpdate(long requestTime) {
        if (lastRequestTime != requestTime) {
            // 更新时间变化时刷新本地配置
            AppConfig.refreshLocalConfig();
        }
        CheckUpdateReqBean request = new CheckUpdateReqBean();
        ConfigInfo2 config = AppConfig.getConfig();
        request.setProductRegion(config.getTipsProduct());
        request.setEmui(config.getEmuiVersion());
        request.setLang(config.getLanguageTag());
        request.setDocVersion(config.getRomVersion());
        request.setRoRegion(SystemPropertiesEx.get("ro.config.hw.region", ""));
        request.setRoCountry(DeviceUtils.getCountryCode());
        request.setSysLang(LocaleUtils.getTargetLocale().getLanguage());
        request.setCountry(LocaleUtils.getTargetLocale().getCountry());
        request.setScript(LocaleUtils.getTargetLocale().getScript());

        // 已有response且请求参数和时间均未变化时，无需再次检查更新
        if (response != null && request.equals(lastRequest) && lastRequestTime == requestTime) {
            return true;
        }

        // 文档语言发生变化时清理缓存
        String locale = request.getLang();
        // This cache clearing happens before the network call, so it takes effect even if the call
        // then fails. The new language is stored, so the next round with the same language clears
        // nothing.
        String saveLocale = AppUtils.getSecondaryPrefs().getString("doc_language", "");
        if (!ViewUtils.isContentEqual(locale, saveLocale)) {
            Logger.infoFormat("{}:clear cache.when doc lang changed", "CheckUpdateInterceptor");
            HtmlCacheManager.getInstance().clearAllCache();
            BannerVideoCache.getInstance().clearCache();
            SearchDataCache.clearMemoryCache();

            PrefsEditor editor = AppUtils.getSecondaryCache();
            editor.putString("doc_language", locale);
            editor.apply();
        }
        try {
            // blockingSubscribe blocks this thread, which still holds the write lock, until the
            // call finishes. A success assigns this.response, and errors go to
            // UpdateRequestErrorConsumer instead of being thrown.
            ApiClient.getInstance()
                .getService(ApiService.class)
                .checkUpdate(request)
                .blockingSubscribe(resp -> this.response = resp, UpdateRequestErrorConsumer.INSTANCE);
        } catch (IllegalArgumentException e) {
            Logger.warn("checkUpdate api request IllegalArgumentException");
            return false;
        }
        // The field is never reset before the call, so it is null here only if no call has yet
        // delivered a response.
        if (this.response == null) {
            Logger.warn("checkUpdate api request fail, response is null");
            return false;
        }

        // Copies the server's doc version and emui into the shared config, so that later reads of
        // the config, including the log line below, show the server values.
        AppConfig.getConfig().setDocVersion(this.response.getDocVersion());
        AppConfig.getConfig().setEmuiSnapshot(this.response.getEmui());

        // 记录本轮检查更新的次数
        AppConfig.getConfig().setUpdateTimes(this.response.getUpdateTimes());
        ConfigInfo2 config2 = AppConfig.getConfig();
        Logger.infoFormat("app config:product={};rom_ver={};doc_ver={};cloud_rom={};cloud_doc_ver={}",
            config2.getTipsProduct(), config2.getEmuiVersion(), config2.getRomVersion(),
            config2.getEmuiSnapshot(), config2.getDocVersion());

        CheckUpdateRespBean newResponse = this.response;
        // 与上次保存的结果比较，emui或文档版本变化时视为升级
        boolean isOtaUpgrade = false;
        // The upgrade test compares against the previously saved result. For example, a saved emui
        // A with doc 1, then a new emui A with doc 2, counts as an upgrade because the doc
        // versions differ.
        if (cachedResponse != null) {
            String emuiVersion = newResponse.getEmui();
            String emuiVersionLast = cachedResponse.getEmui();
            String docVersion = newResponse.getDocVersion();
            String docVersionLast = cachedResponse.getDocVersion();
            Logger.infoFormat("emuiVersion:{},emuiVersionLast:{},docVersion:{},docVersionLast:{}", emuiVersion,
                emuiVersionLast, docVersion, docVersionLast);
            if (!Objects.equals(emuiVersion, emuiVersionLast) || !Objects.equals(docVersion,
                docVersionLast)) {
                isOtaUpgrade = true;
            }
        }
        if (isOtaUpgrade) {
            Logger.info("cloud resource upgrade, clean caches start");
            // 升级了，清理所有缓存
            Logger.info("clean all cache start");
            // Clears the whole shared-preferences file named by AppConfigKeys.spName.
            SharedPrefs.of(ActivityManagerHelper.getApplication())
                .editor(AppConfigKeys.spName)
                .clear();
            // Deletes from the cache dir only what CacheFileFilter selects.
            TipsUtils.deleteDirWithFilter(ActivityManagerHelper.getApplication().getCacheDir(),
                CacheFileFilter.instance);
            // Only files that CacheExclusions::isNotPreserved accepts are deleted, so
            // deletion in the files dir depends on that predicate.
            TipsUtils.deleteDirWithFilter(ActivityManagerHelper.getApplication().getFilesDir(),
                CacheExclusions::isNotPreserved);
            // 清理webview相关的缓存目录
            TipsUtils.deleteDir(new File(TipsUtils.getAppDataDir(), "app_webview"));
            TipsUtils.deleteDir(new File(TipsUtils.getAppDataDir(), "app_textures"));
            TipsUtils.deleteDir(new File(TipsUtils.getAppDataDir(), "code_cache"));

            // The device card provider, when present, is told about the upgrade after the files
            // are deleted.
            AppUtils.getDeviceCardProvider().ifPresent(DeviceCardProvider::onOtaUpgrade);

            Logger.info("clean all cache complete");
            Logger.info("cloud resource upgrade, clean caches complete");
        }

        // 记录并保存最新的返回结果
        this.cachedResponse = newResponse;
        PrefsEditor editor = AppUtils.getPrimaryCache();
        editor.putString("checkUpdateResponse", JsonConverter.toJson(newResponse));
        editor.apply();

        TipsBus.getInstance().post(new BusMessage(17, null));

        // These are set only after a successful fetch, so a failed check leaves the old values and
        // the next call checks again.
        this.lastRequest = request;
        this.lastRequestTime = requestTime;

        long updateTime = this.response.getUpdateTime(RESOURCE_TYPE_MAPPING);
        long localUpdateTime = CheckUpdateTimeStore.getCheckUpdateTime(RESOURCE_TYPE_MAPPING);
        // Example: a server time of 0 always reloads the mapping. With a server time of 5 and a
        // stored time of 5, the mapping is reused only if "resource_type_mapping" in the secondary
        // prefs is non-empty. The stored time is updated only in the loadResourceTypes callback.
        if (updateTime != 0L && updateTime == localUpdateTime
                && !TextUtils.isEmpty(AppUtils.getSecondaryPrefs().getString("resource_type_mapping", ""))) {
            // 有时戳且等于本地时戳，且本地有资源类型映射表，不需要请求资源类型映射表
            Logger.info("resourceTypeMapping is not updated, no need to request");
        } else {
            // 映射表无时戳，或时戳不等于本地时戳，或本地无资源类型映射表，请求资源映射表
            ResourceTypeManager.getInstance()
                .loadResourceTypes(() -> CheckUpdateTimeStore.setCheckUpdateTime(RESOURCE_TYPE_MAPPING, updateTime));
        }
        return true;
    }

    /**
     * Relies on this.response being non-null, which holds for every caller after a successful
     * check. The header values come from the latest server result and the config.
     */
    private Request addCommonParams(Request request) {
        Request.Builder builder = request.newBuilder();
        builder.header("emui", this.response.getEmui());
        builder.header("lang", AppConfig.getConfig().getLanguageTag());
        builder.header("docVersion", this.response.getDocVersion());
        builder.header("productRegion", AppConfig.getConfig().getTipsProduct());
        return builder.build();
    }

    /**
     * Skips the call with a local 444 when the server time is non-zero and equals the stored one.
     * The stored time advances only when the result code is 200, so a failed fetch is retried
     * next round.
     */
    private Response checkResourceUpdate(Interceptor.Chain chain, String type) throws IOException {
        long updateTime = this.response.getUpdateTime(type);
        long localUpdateTime = CheckUpdateTimeStore.getCheckUpdateTime(type);
        if (updateTime != 0L && updateTime == localUpdateTime) {
            // The skipped call returns the request unchanged, without common headers, and is never
            // sent.
            return AppUtils.buildHttpErrorResponse(chain.request(), 444, type + " need not check update");
        }
        RealInterceptorChain f = (RealInterceptorChain) chain;
        Request request = addCommonParams(f.request());
        Response response = f.proceed(request);
        if (response.code() == 200) {
            CheckUpdateTimeStore.setCheckUpdateTime(type, updateTime);
        }
        return response;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        RealInterceptorChain f = (RealInterceptorChain) chain;
        Request request = f.request();

        String path = request.url().encodedPath();
        // These paths skip both the update check and the common headers.
        if (TextUtils.isEmpty(path) || API_CHECK_UPDATE.equals(path)
            || API_GET_RESOURCE_TYPE.equals(path)) {
            return f.proceed(request);
        }
        // Each attempt waits at most QUERY_UPDATE_LOCK_TIMEOUT (10 ms) for the write lock, so only
        // one thread runs requestCheckUpdate at a time. The loop ends only by taking the lock, by
        // f.call().isCanceled() being true, or by interruption.
        boolean isChecked = false;
        // A failed tryLock that finds the call still active loops and tries again.
        while (!isChecked) {
            try {
                if (updateLock.writeLock().tryLock(QUERY_UPDATE_LOCK_TIMEOUT, TimeUnit.MILLISECONDS)) {
                    // 获得锁啦~
                    try {
                        // 请求未被取消时才检查更新
                        if (!f.call().isCanceled()) {
                            // A canceled call never runs the check, so isChecked stays false and
                            // the caller gets the local 444.
                            isChecked = requestCheckUpdate(AppConfig.getLastUpdateTime());
                        }
                    } finally {
                        // The lock is released right after the check. The outer finally checks
                        // isHeldByCurrentThread, so it never unlocks a second time and so cannot
                        // throw IllegalMonitorStateException.
                        if (updateLock.writeLock().isHeldByCurrentThread()) {
                            updateLock.writeLock().unlock();
                        }
                    }
                    // 获得锁后跳出循环，继续处理原始请求
                    break;
                }
                // 超时后同样检查下网络请求是否有取消
                if (f.call().isCanceled()) {
                    break;
                }
            } catch (InterruptedException e) {
                break;
            } finally {
                if (updateLock.writeLock().isHeldByCurrentThread()) {
                    updateLock.writeLock().unlock();
                }
            }
        }
        // Reached when the check failed, the lock was never taken, or the thread was interrupted;
        // the original request is then not passed on.
        if (!isChecked) {
            return AppUtils.buildHttpErrorResponse(f.request(), 444, "not check update");
        }
        // The request is read again from the chain, so the switch and the default case work on the
        // chain's current request.
        request = f.request();
        Response response;

        switch (f.request().url().encodedPath()) {
            case API_SUBJECTS: {
                // Subjects are always fetched, unlike the other cases, and are never skipped with
                // a 444. The red-dot flag is set only when both times are non-zero and differ. For
                // example, with a stored time of 0 and a server time of 5, only 5 is stored; a
                // later server time of 7 sets the red dot and stores 7.
                long updateTime = this.response.getUpdateTime("subject");
                long localUpdateTime = CheckUpdateTimeStore.getCheckUpdateTime("subject");
                response = f.proceed(addCommonParams(f.request()));
                // The stored time advances only on a 200 response, so a failed fetch keeps the old
                // time.
                if (response.code() == 200 && updateTime != localUpdateTime) {
                    if (localUpdateTime != 0L && updateTime != 0L) {
                        PrefsEditor editor = AppUtils.getSecondaryCache();
                        editor.putBoolean("is_subject_show_red_dot", true);
                        editor.apply();
                    }
                    CheckUpdateTimeStore.setCheckUpdateTime("subject", updateTime);
                }
                break;
            }
            case API_BANNERS: {
                long updateTime = this.response.getUpdateTime("banner");
                long localUpdateTime = CheckUpdateTimeStore.getCheckUpdateTime("banner");
                // Same rule as checkResourceUpdate, written inline for banners: a non-zero server
                // time equal to the stored time gives a local 444.
                if (updateTime != 0L && updateTime == localUpdateTime) {
                    response = AppUtils.buildHttpErrorResponse(f.request(), 444, "banner need not check update");
                } else {
                    response = f.proceed(addCommonParams(f.request()));
                    if (response.code() == 200) {
                        CheckUpdateTimeStore.setCheckUpdateTime("banner", updateTime);
                    }
                }
                break;
            }
            case API_INTENTS: {
                response = checkResourceUpdate(chain, "intent");
                break;
            }
            case API_GET_CARDS: {
                response = checkResourceUpdate(chain, "card");
                break;
            }
            default: {
                // Every other path gets the common headers and is forwarded with no time
                // comparison.
                request = addCommonParams(request);
                response = f.proceed(request);
                break;
            }
        }
        return response;
    }
}
