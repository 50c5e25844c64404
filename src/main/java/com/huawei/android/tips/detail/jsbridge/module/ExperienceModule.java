/*
 * Matches the intents a web page asks for against local and cloud intent data, reports which ones
 * are available to the page and to a native listener, and launches them on request. Document info
 * from the page reaches handleDocumentInfo. It records the requested intent numbers, queries the
 * local IntentCache on an IO thread and hands the unfound numbers to a serialized cloud load; each
 * result path ends in notifyNative and notifyJsEvent. Package events from PackageUtils repeat that
 * notification for the package's cached intents. onCreate registers both listeners, and onDestroy
 * drops the native consumer and the package listener.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import ability.install.AppUtils;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.jsbridge.bean.DocumentInfo;
import com.huawei.android.tips.common.jsbridge.module.JsModule;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.response.CheckUpdateTimeStore;
import com.huawei.android.tips.common.utils.PackageUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.detail.db.entity.IntentEntity;
import com.huawei.android.tips.detail.model.IntentJsModel;
import com.huawei.android.tips.detail.model.IntentModel;
import com.huawei.android.tips.detail.model.IntentQueryModel;
import com.huawei.android.tips.detail.repository.IntentCache;
import com.huawei.android.tips.detail.e.tags.IntentJsMapper;

import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import retrofit2.HttpException;

/**
 * 处理页面意图查询与调用的JS模块
 */
public class ExperienceModule extends JsModule {
    public static final int ACTION_INDEX_DEFAULT = 0;

    /**
     * reportInvokeIntent removes packageName followed by this separator from the intent number to
     * build the reported aim.
     */
    private static final String INTENT_NUM_SEPARATOR = "_";

    /**
     * Keys of the JSON object the page sends with INTENT_INVOKE. handleInvokeIntent reads them,
     * and a missing key yields null.
     */
    private static final String NAME_INTENT_NUM = "intentNum";

    private static final String NAME_FUN_NUM = "funNum";

    private static final String CLICK_TAG = "tag";

    /**
     * Tag reported when the public invokeIntent(String) is called from native code rather than
     * from a page click.
     */
    private static final String NATIVE_TAG = "1";

    /**
     * Milliseconds each tryLock attempt in serialLoadCloudIntent waits before it checks whether
     * the load was disposed.
     */
    private static final long TIME_OUT = 10;

    /**
     * Static, so cloud loads from every ExperienceModule instance in the process run one at a
     * time; only its write lock is used.
     */
    private static final ReentrantReadWriteLock REQUEST_INTENT_LOCK = new ReentrantReadWriteLock();

    /**
     * Action
     * JS调用支持的Action名, 大写
     */
    public enum Action {
        INTENT_INVOKE;
    }

    private final IntentCache repository = new IntentCache();

    /**
     * Guards intentNumSet, which the document-info path replaces and the package-event path reads.
     */
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Intent numbers requested by the current page. Package events notify only models accepted by
     * IntentNumInSetPredicate over a copy of this set.
     */
    private final Set<String> intentNumSet = AppUtils.newHashSet();

    /**
     * Weak, so the module does not keep a destroyed Activity reachable; startIntent only logs once
     * the reference is cleared.
     */
    private final WeakReference<Activity> activityWeakReference;

    private final Consumer<PackageUtils.PackageEvent> packageEventConsumer;

    /**
     * Native listener set through setIntentNotify and cleared in onDestroy, which is why every use
     * checks it for null.
     */
    private Consumer<IntentJsModel> consumer;

    /**
     * Intent number of the page's first native query entry, or empty when there is none;
     * notifyNative forwards only the model with this number.
     */
    private String htmlFunNum;

    /**
     * 构造方法
     *
     * @param activity 宿主Activity
     */
    public ExperienceModule(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
        // Built once here so that the same instance goes to both PackageUtils.addListener and
        // removeListener. For the event's package it maps the cached intents through
        // IntentToJsModelMapper, keeps those that filterNeedHandleModel passes, and then notifies
        // native and JS.
        packageEventConsumer = event -> {
            if (event == null) {
                Logger.warn("packageEventConsumer null event");
                return;
            }
            List<IntentJsModel> intentJsModelList = AppUtils.newArrayList();
            List<String> packageNameList = AppUtils.newArrayList();
            String packageName = event.getPackageName();
            packageNameList.add(packageName);
            List<IntentJsModel> addAndRemoveList = repository.getCachedIntents(packageNameList).stream()
                    .map(IntentToJsModelMapper.INSTANCE)
                    .collect(Collectors.toList());
            intentJsModelList.addAll(addAndRemoveList);
            List<IntentJsModel> needHandleIntentList = filterNeedHandleModel(intentJsModelList);
            notifyNative(needHandleIntentList);
            notifyJsEvent(needHandleIntentList);
        };
    }

    /**
     * Runs the delivery on the main thread through subscribeOn. The consumer and htmlFunNum are
     * checked again there because onDestroy or a new document may change them between scheduling
     * and running. onErrorComplete swallows failures, and autoRecyclerDisposable tracks the
     * subscription.
     */
    private void callBackNative(IntentJsModel intentJsModel) {
        CompletableOnSubscribe initialBackCompletable = emitter -> {
            if (consumer != null && intentJsModel != null
                    && ViewUtils.isContentEqual(intentJsModel.getIntentNum(), htmlFunNum)) {
                consumer.accept(intentJsModel);
                Logger.info("not notifyNative,firstIntentNum not in intentJsModelList");
            }
            emitter.onComplete();
        };
        autoRecyclerDisposable(new CompletableCreate(initialBackCompletable).subscribeOn(AndroidSchedulers.mainThread()).onErrorComplete().subscribe());
    }

    /**
     * Returns a null or empty input unchanged. Otherwise it keeps the models accepted by
     * IntentNumInSetPredicate, built over a locked copy of intentNumSet so that the filter never
     * iterates the live set.
     */
    private List<IntentJsModel> filterNeedHandleModel(List<IntentJsModel> intentJsModelList) {
        if (AppUtils.isCollectionEmpty(intentJsModelList)) {
            return intentJsModelList;
        }
        Set<String> tempIntentNumSet = getIntentNumSet();
        return intentJsModelList.stream()
                .filter(new IntentNumInSetPredicate(tempIntentNumSet))
                .collect(Collectors.toList());
    }

    /**
     * Copies under the read lock so callers iterate a snapshot while setIntentNumSet may replace
     * the contents.
     */
    private Set<String> getIntentNumSet() {
        Set<String> tempIntentNumSet = AppUtils.newHashSet();
        try {
            lock.readLock().lock();
            tempIntentNumSet.addAll(intentNumSet);
        } finally {
            lock.readLock().unlock();
        }
        return tempIntentNumSet;
    }

    /**
     * Drops null queries and numbers rejected by NonEmptyStringPredicate, then removes duplicates
     * while keeping first-seen order, and never returns null. Example: entries a, null, a, b give
     * [a, b].
     */
    private List<String> getIntentNums(List<IntentQueryModel> intentQueryList) {
        List<String> intentNumList = intentQueryList.stream()
                .filter(Objects::nonNull)
                .map(IntentQueryModel::getIntentNum)
                .filter(NonEmptyStringPredicate.INSTANCE)
                .distinct()
                .collect(Collectors.toList());
        if (AppUtils.isCollectionEmpty(intentNumList)) {
            Logger.warn("fail getIntentNums,null intent num list");
            intentNumList = AppUtils.newArrayList();
        }
        return intentNumList;
    }

    /**
     * Scans in order and returns the intent number of the first entry that isNative accepts and
     * whose number is not blank. Null and non-native entries fall back to EmptyStringSupplier and
     * are skipped. It returns "" when nothing qualifies, which makes notifyNative skip delivery.
     */
    private String getNativeIntentNum(List<IntentQueryModel> intentQueryList) {
        String tempIntentNum;
        for (IntentQueryModel item : intentQueryList) {
            tempIntentNum = Optional.ofNullable(item)
                    .filter(IntentQueryModel::isNative)
                    .map(IntentQueryModel::getIntentNum)
                    .orElseGet(EmptyStringSupplier.INSTANCE);
            if (!ViewUtils.isBlankOrNullString(tempIntentNum)) {
                return tempIntentNum;
            }
        }
        return "";
    }

    /**
     * Works on a copy so the caller's list stays intact, and passes each found model to
     * IntentRemovalConsumer over that copy. With no models, every requested number comes back, so
     * all of them go to the cloud load.
     */
    private List<String> getUnFindIntentNum(List<String> intentNumList, List<IntentJsModel> intentJsModelList) {
        List<String> unFindIntentNumList = AppUtils.newArrayList();
        unFindIntentNumList.addAll(intentNumList);
        if (AppUtils.isCollectionEmpty(intentJsModelList)) {
            return unFindIntentNumList;
        }
        intentJsModelList.forEach(new IntentRemovalConsumer(unFindIntentNumList));
        return unFindIntentNumList;
    }

    private void handleDocumentInfo(DocumentInfo documentInfo) {
        if (documentInfo == null) {
            Logger.warn("fail handleDocumentInfo,nul doc info");
            return;
        }
        String app = documentInfo.getForwardApp();
        if (ViewUtils.isBlankOrNullString(app)) {
            Logger.warn("fail handleDocumentInfo,null forward app");
            return;
        }
        // forwardApp holds a JSON array parsed into IntentQueryModel entries. A parse failure is
        // logged and leaves the list null, which the emptiness check below handles the same way as
        // an empty array.
        Type listType = new TypeToken<ArrayList<IntentQueryModel>>() {
        }.getType();
        List<IntentQueryModel> intentQueryList = null;
        try {
            intentQueryList = JsonConverter.getGson().fromJson(app, listType);
        } catch (JsonParseException exception) {
            Logger.errorFormat("fail handle document info.{}", exception.getClass().getSimpleName());
        }
        if (AppUtils.isCollectionEmpty(intentQueryList)) {
            Logger.warn("fail handleDocumentInfo,null intent num list from html");
            return;
        }
        List<String> intentNumList = getIntentNums(intentQueryList);
        if (AppUtils.isCollectionEmpty(intentNumList)) {
            return;
        }
        // Set before the query so that notifyNative, run from the query result, already sees this
        // page's native intent number. setIntentNumSet then replaces the previous page's numbers
        // used for package-event filtering.
        htmlFunNum = getNativeIntentNum(intentQueryList);
        setIntentNumSet(intentNumList);
        // The repository pushes its results into the emitter, and Schedulers.io keeps the local
        // query off the calling thread.
        ObservableCreate<List<IntentModel>> queryObservable = new ObservableCreate<>(emitter -> {
            repository.queryIntents(intentNumList, emitter);
        });
        autoRecyclerDisposable(queryObservable.subscribeOn(Schedulers.io())
                .subscribe(intentList -> {
                    List<IntentJsModel> intentJsModelList = intentList.stream()
                            .map(new IntentJsMapper())
                            .collect(Collectors.toList());
                    notifyNative(intentJsModelList);
                    notifyJsEvent(intentJsModelList);
                    // Only the numbers missing from the local result are requested from the cloud.
                    loadCloudIntent(getUnFindIntentNum(intentNumList, intentJsModelList));
                }, DocumentInfoFailureLogger.INSTANCE, Functions.EMPTY_ACTION));
    }

    /**
     * Returns true when the failure is handled. Only an HttpException with status 444 triggers
     * retryLoadLocalIntent; any other error returns false so that the caller logs it.
     */
    private boolean handleHttpException(List<String> intentNumList, long currentTime, Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            return false;
        }
        HttpException httpException = (HttpException) throwable;
        if (httpException.code() != 444) {
            return false;
        }
        retryLoadLocalIntent(intentNumList, currentTime);
        Logger.info("loadCloudIntent:need not update intent");
        return true;
    }

    /**
     * Expects a flat JSON object of string values, and unparsable or empty content does nothing.
     * Missing keys pass null, and invokeIntent rejects a blank intent number.
     */
    private void handleInvokeIntent(String content) {
        Type mapType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> mapData = null;
        try {
            mapData = JsonConverter.getGson().fromJson(content, mapType);
        } catch (JsonParseException exception) {
            Logger.errorFormat("fail handle invoke intent.{}", exception.getClass().getSimpleName());
        }
        if (AppUtils.isMapEmpty(mapData)) {
            return;
        }
        String intentNum = mapData.get(NAME_INTENT_NUM);
        String funNum = mapData.get(NAME_FUN_NUM);
        String tag = mapData.get(CLICK_TAG);
        invokeIntent(intentNum, funNum, tag);
    }

    /**
     * Empty input skips the cloud entirely. serialLoadCloudIntent blocks while it waits for
     * REQUEST_INTENT_LOCK, so it runs on ThreadUtils.getScheduler(), and onErrorComplete ends the
     * stream quietly on errors.
     */
    private void loadCloudIntent(List<String> intentNumList) {
        if (AppUtils.isCollectionEmpty(intentNumList)) {
            return;
        }
        ObservableCreate<Object> serialLoadObservable = new ObservableCreate<>(emitter -> {
            serialLoadCloudIntent(emitter, intentNumList);
        });
        autoRecyclerDisposable(serialLoadObservable.onErrorComplete()
                .subscribeOn(ThreadUtils.getScheduler())
                .subscribe());
    }

    /**
     * An empty cloud result sends nothing. Otherwise the results are narrowed by
     * IntentNumInListPredicate over the requested numbers before notifying. currentTime is the
     * check-update time read before the request, and it is handed to retryLoadLocalIntent on
     * failure.
     */
    private void loadCloudIntentImpl(List<String> intentNumList, long currentTime) {
        autoRecyclerDisposable(repository.loadCloudIntents()
                .subscribe(intentList -> {
                    if (AppUtils.isCollectionEmpty(intentList)) {
                        return;
                    }
                    List<IntentJsModel> intentJsModelList = intentList.stream()
                            .filter(new IntentNumInListPredicate(intentNumList))
                            .map(new IntentJsMapper())
                            .collect(Collectors.toList());
                    notifyNative(intentJsModelList);
                    notifyJsEvent(intentJsModelList);
                    Logger.infoFormat("loadCloudIntent:receive data.Thread={}", Thread.currentThread().getId());
                }, throwable -> {
                    if (!handleHttpException(intentNumList, currentTime, throwable)) {
                        Logger.errorWithCause("loadCloudIntent:fail loadCloudIntentImpl.", throwable);
                    }
                }, Functions.EMPTY_ACTION));
    }

    /**
     * Pushes the list to the page through IntentAvailableChangeConsumer only while a bridge is
     * present; otherwise it does nothing.
     */
    private void notifyJsEvent(List<IntentJsModel> intentJsModelList) {
        getBridgeOpt().ifPresent(new IntentAvailableChangeConsumer(intentJsModelList));
    }

    /**
     * Needs a consumer, a non-blank htmlFunNum and a non-empty list. It delivers at most one
     * model, the first whose intent number equals htmlFunNum, and stops scanning there.
     */
    private void notifyNative(List<IntentJsModel> intentJsModelList) {
        if (consumer == null) {
            Logger.warn("fail notifyNative,null consumer");
            return;
        }
        if (ViewUtils.isBlankOrNullString(htmlFunNum) || AppUtils.isCollectionEmpty(intentJsModelList)) {
            Logger.warn("fail notifyNative,null firstIntentNum or intentJsModelList");
            return;
        }
        for (IntentJsModel intentJsModel : intentJsModelList) {
            if (intentJsModel != null && ViewUtils.isContentEqual(intentJsModel.getIntentNum(), htmlFunNum)) {
                Logger.infoFormat("consumer.accept {}", htmlFunNum);
                callBackNative(intentJsModel);
                break;
            }
        }
    }

    private void registerApkAddAndRemove() {
        PackageUtils.addListener(packageEventConsumer);
    }

    /**
     * Reports the id and resource code from funNum, the tag, the app id, and an aim made by
     * removing every occurrence of packageName plus "_" from intentNum. Example:
     * "com.example.app_share" with package "com.example.app" gives aim "share". A null intentNum
     * throws NullPointerException.
     */
    private void reportInvokeIntent(String intentNum, String funNum, String tag, String packageName) {
        BdEventReporter report = HaTagManager.createBdEvent(BdEventType.EXPERIENCE_INVOKE);
        report.setId(funNum);
        report.setSrcType(ResourceTypeManager.getInstance().getResourceCode(funNum));
        report.setTag(tag);
        report.setAim(intentNum.replace(packageName + INTENT_NUM_SEPARATOR, ""));
        report.setAppId(packageName);
        report.report();
    }

    /**
     * Compares the stored check-update time with the value read before the cloud request, and
     * returns if it is unchanged. If it has moved, the local cache is queried again and the
     * results are notified. With no subscribeOn, the query runs on the thread that delivered the
     * cloud error.
     */
    private void retryLoadLocalIntent(List<String> intentNumList, long currentTime) {
        long checkUpdateTime = CheckUpdateTimeStore.getCheckUpdateTime("intent");
        if (checkUpdateTime == currentTime) {
            Logger.infoFormat("loadCloudIntent:newTime == currentTime.Thread={}", Thread.currentThread().getId());
            return;
        }
        ObservableCreate<List<IntentModel>> retryLoadLocalObservable = new ObservableCreate<List<IntentModel>>(emitter -> {
            repository.queryIntents(intentNumList, emitter);
        });
        autoRecyclerDisposable(retryLoadLocalObservable.subscribe(intentList -> {
            List<IntentJsModel> intentJsModelList = intentList.stream()
                    .map(new IntentJsMapper())
                    .collect(Collectors.toList());
            notifyNative(intentJsModelList);
            notifyJsEvent(intentJsModelList);
            Logger.infoFormat("loadCloudIntent:retry load local intent {}.Thread={}", intentJsModelList.size(),
                    Thread.currentThread().getId());
        }, LoadCloudIntentFailLogger.INSTANCE, Functions.EMPTY_ACTION));
    }

    private void serialLoadCloudIntent(ObservableEmitter<Object> emitter, List<String> intentNumList) {
        // Read before waiting for the lock, so retryLoadLocalIntent can later tell whether another
        // load changed it in the meantime.
        long currentTime = CheckUpdateTimeStore.getCheckUpdateTime("intent");
        try {
            // Polls in TIME_OUT-millisecond attempts instead of blocking, so a disposed subscriber
            // can stop the wait and return without loading.
            while (!REQUEST_INTENT_LOCK.writeLock().tryLock(TIME_OUT, TimeUnit.MILLISECONDS)) {
                if (emitter.isDisposed()) {
                    Logger.warn("cancel load cloud intent");
                    return;
                }
            }
            Logger.infoFormat("loadCloudIntent:loadCloudIntentImpl begin.Thread={}", Thread.currentThread().getId());
            loadCloudIntentImpl(intentNumList, currentTime);
        } catch (InterruptedException exception) {
            Logger.errorWithCause("cancel load cloud intent", exception);
        } finally {
            // Unlocks only if this thread holds the lock, because the disposed return and an
            // interrupt both leave without acquiring it.
            if (REQUEST_INTENT_LOCK.writeLock().isHeldByCurrentThread()) {
                Logger.infoFormat("loadCloudIntent:loadCloudIntentImpl end.Thread={}",
                        Thread.currentThread().getId());
                REQUEST_INTENT_LOCK.writeLock().unlock();
            }
        }
    }

    private void setDocumentInfoCallback() {
        // DocumentInfoRegistrar receives this module only when a bridge is present; without one,
        // no document info callback is set up.
        getBridgeOpt().ifPresent(new DocumentInfoRegistrar(this));
    }

    /**
     * Replaces the set rather than merging into it, under the write lock, so package events after
     * a new document only match the new page's numbers.
     */
    private void setIntentNumSet(List<String> intentNumList) {
        try {
            lock.writeLock().lock();
            intentNumSet.clear();
            intentNumSet.addAll(intentNumList);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 启动意图并上报
     *
     * @param intentNum intentNum
     * @param funNum    app number
     * @param tag       tag
     * @param model     IntentModel
     * @param intent    Intent
     */
    public void startIntent(String intentNum, String funNum, String tag, IntentModel model, Intent intent) {
        // model must be non-null because its package name is read for the report. The report is
        // sent only when the activity is still reachable and the launch was attempted.
        Activity activity = activityWeakReference.get();
        if (activity != null) {
            TipsUtils.startActivitySafely(activity, intent);
            reportInvokeIntent(intentNum, funNum, tag, model.getPackageName());
        } else {
            Logger.warn("fail invoke.null activity");
        }
    }

    @Override
    public List<String> getSupportActionList() {
        // Advertises every Action name without any condition.
        List<String> actions = AppUtils.newArrayList();
        for (Action action : Action.values()) {
            String name = action.name();
            actions.add(name);
        }
        return actions;
    }

    @Override
    public void handleJsCall(@NonNull String action, String content, String callbackType) {
        // Action.valueOf needs the exact upper-case enum name; any other string throws
        // IllegalArgumentException.
        if (Action.INTENT_INVOKE == Action.valueOf(action)) {
            handleInvokeIntent(content);
        }
    }

    /**
     * 调用Intent
     *
     * @param intentNum intentNum
     */
    public void invokeIntent(String intentNum) {
        // Native callers reuse the page's htmlFunNum as funNum and NATIVE_TAG as tag, which
        // separates their reports from page clicks.
        invokeIntent(intentNum, htmlFunNum, NATIVE_TAG);
    }

    @Override
    protected void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);
        registerApkAddAndRemove();
        setDocumentInfoCallback();
    }

    @Override
    protected void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // Clearing consumer makes notifyNative and any pending callBackNative delivery do nothing.
        // Removing the listener relies on the same packageEventConsumer instance that onCreate
        // registered.
        consumer = null;
        PackageUtils.removeListener(packageEventConsumer);
    }

    /**
     * 设置回调
     *
     * @param consumer 消费过程
     */
    public void setIntentNotify(Consumer<IntentJsModel> consumer) {
        // Results that arrive while this is null are dropped by notifyNative and are not delivered
        // later.
        this.consumer = consumer;
    }


    private void invokeIntent(String intentNum, String funNum, String tag) {
        if (ViewUtils.isBlankOrNullString(intentNum)) {
            Logger.warn("fail invoke intent.null intentNUm");
            return;
        }
        // Moves to the main thread through an already completed Completable and then looks up the
        // number among IntentCache's cached intents. An unknown number does nothing, a found one
        // goes to ExperienceIntentConsumer along with this module, and errors go to
        // IntentInvokeFailureLogger.
        autoRecyclerDisposable(Completable.complete().observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    repository.findCachedIntent(intentNum)
                            .ifPresent(new ExperienceIntentConsumer(this, intentNum, funNum, tag));
                }, IntentInvokeFailureLogger.INSTANCE));
    }

    /**
     * 处理页面文档信息
     *
     * @param module 模块实例
     * @param info   文档信息
     */
    public static void dispatchDocumentInfo(ExperienceModule module, DocumentInfo info) {
        // Static entry point that lets callers outside the class pass document info to the private
        // handler.
        module.handleDocumentInfo(info);
    }
}
