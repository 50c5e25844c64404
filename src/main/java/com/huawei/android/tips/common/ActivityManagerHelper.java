/*
 * Keeps a process-wide registry of live activities and handles application startup and exit.
 * ActivityTracker, registered by init, feeds addActivity and removeActivity from lifecycle
 * callbacks. The list and a count of BaseActivity instances change under a write lock, while
 * readers take the read lock. When the last activity goes, quit runs one second later and, if the
 * list is still empty, reports a quit event and shuts down cache work. init also installs RxJava
 * hooks and a main-looper loop that survives one kind of RecyclerView inconsistency crash.
 */
package com.huawei.android.tips.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.common.component.service.ZipCacheIntentService;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.component.stats.ha.HaEventBuilder;
import com.huawei.android.tips.common.jsbridge.JsInitInfoManager;
import com.huawei.android.tips.common.provider.LegalProvider;
import com.huawei.android.tips.common.report.bd.BdEventHelper;
import com.huawei.android.tips.common.response.CacheExecutors;
import com.huawei.android.tips.common.ui.BaseActivity;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.utils.RestrictUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.stream.Collectors;

/**
 *
 * ActivityManagerHelper
 * Activity管理的帮助类
 *
 */
public final class ActivityManagerHelper {
    /**
     * Guarded by lock; holds each activity from its creation callback to its destruction callback,
     * in creation order.
     */
    @NonNull
    private static final List<Activity> activities = AppUtils.newArrayList();

    private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static final int defaultFlags = 0;

    /**
     * Count of BaseActivity entries in activities, changed only under the write lock; it is
     * volatile so hasBaseActivity can read it without locking.
     */
    private static volatile int baseActivityCount = 0;

    private static boolean looping = true;

    private static Application application;

    static void addActivity(Activity activity) {
        lock.writeLock().lock();
        try {
            activities.add(activity);
            if (activity instanceof BaseActivity) {
                ++baseActivityCount;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    static void removeActivity(Activity activity) {
        lock.writeLock().lock();
        try {
            // Compares by identity and removes every matching entry, decrementing the count once
            // per removed BaseActivity.
            final Iterator<Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                final Activity availableActivity = iterator.next();
                if (activity == availableActivity) {
                    iterator.remove();
                    if (availableActivity instanceof BaseActivity) {
                        --baseActivityCount;
                    }
                }
            }
        } finally {
            lock.writeLock().unlock();
        }

        // The emptiness check uses a fresh snapshot taken after the write lock is released.
        if (AppUtils.isCollectionEmpty(getActivities())) {
            JsInitInfoManager.getInstance().getMobileNetSwitchLiveData().postValue(false);
            // 当所有的Activity都销毁的时候，采用异步的方式处理用户退出操作。
            CompletableOnSubscribe onSubscribe = CompletableEmitter::onComplete;
            // The Completable completes at once and is delayed one second, and errors become
            // completion, so quit always runs; quit rechecks the list, so an activity created
            // during that second cancels the exit work.
            new CompletableCreate(onSubscribe)
                    .delay(1L, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .onErrorComplete()
                    .subscribe(ActivityManagerHelper::quit);
        }
    }

    public static void finishAll() {
        lock.readLock().lock();
        try {
            // finish only requests destruction; entries leave the list later through
            // onActivityDestroyed, not during this iteration.
            activities.forEach(Activity::finish);
            AppUtils.getLegalProvider().ifPresent(LegalProvider::resetUserStatus);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 关闭所有的Activity，除了指定的Activity
     *
     * @param keep 保留不关闭的Activity
     */
    public static void finishOthers(Activity keep) {
        if (keep == null) {
            return;
        }
        // Iterates a snapshot so finishing activities cannot disturb the shared list; the kept
        // activity is skipped by equality.
        getActivities().forEach(new OtherActivityFinisher(keep));
    }

    /**
     * Returns a {@code List} of all managed {@link android.app.Activity} instances.
     *
     * @return A {@code List} of {@code Activity} instances.
     */
    @NonNull
    public static List<Activity> getActivities() {
        // Returns a new list copied under the read lock, so callers can iterate it while
        // activities come and go.
        final List<Activity> activities = AppUtils.newArrayList();
        lock.readLock().lock();
        try {
            activities.addAll(ActivityManagerHelper.activities);
        } finally {
            lock.readLock().unlock();
        }
        return activities;
    }

    public static List<BaseActivity> getBaseActivities() {
        lock.readLock().lock();
        try {
            return activities.stream()
                    .filter(BaseActivityFilter.INSTANCE)
                    .map(BaseActivityCaster.INSTANCE)
                    .collect(Collectors.toList());
        } finally {
            lock.readLock().unlock();
        }
    }

    @NonNull
    public static Application getApplication() {
        return application;
    }

    public static boolean hasBaseActivity() {
        return baseActivityCount > 0;
    }

    public static void init(@NonNull Application app) {
        // This is an identity check: init with the same Application does nothing, while a
        // different instance runs the whole setup again.
        if (app == application) {
            // 不用重复做这些操作
            return;
        }
        application = app;

        ThreadUtils.runAsync(new WebWhitelistLoader(app));
        // Posted rather than called directly, so loopMain starts from the main looper's queue
        // after init returns.
        handler.post(ActivityManagerHelper::loopMain);
        try {
            Class<?> bundleClass = Class.forName("android.os.BaseBundle");
            // Reflectively calls BaseBundle.setShouldDefuse(true); every failure, including a
            // missing class or method, is only logged and startup continues.
            bundleClass.getMethod("setShouldDefuse", boolean.class).invoke(bundleClass, Boolean.TRUE);
            Logger.info("reinforceIntentFuzz");
        } catch (InvocationTargetException exception) {
            Logger.error("InvocationTargetException Occur");
        } catch (NoSuchMethodException exception) {
            Logger.error("NoSuchMethodException Occur");
        } catch (IllegalAccessException exception) {
            Logger.error("IllegalAccessException Occur");
        } catch (ClassNotFoundException exception) {
            Logger.error("ClassNotFoundException Occur");
        } catch (Exception exception) {
            Logger.errorWithCause("fail set defuse", exception);
        }
        String currentProcessName = Application.getProcessName();
        String mainProcessName = application.getPackageName();
        Logger.infoFormat("main_process={}, curr_process={}", mainProcessName, currentProcessName);
        // A process whose name differs from the package name, ignoring case, gets its own WebView
        // data directory suffix, because Android processes cannot share one WebView data
        // directory.
        if (!Objects.isNull(currentProcessName) && !ViewUtils.isEqualIgnoreCase(currentProcessName, mainProcessName)) {
            WebView.setDataDirectorySuffix(currentProcessName);
        }
        // From here, RxJava errors with no handler are logged by GlobalErrorHandler, and
        // Schedulers.io() is redirected through VersionMapper.
        RxJavaPlugins.setErrorHandler(GlobalErrorHandler.INSTANCE);
        RxJavaPlugins.setIoSchedulerHandler(VersionMapper.INSTANCE);
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
        AppVersionInfo.refreshVersionInfo();
        ThreadUtils.runAsync(() -> RestrictUtils.registerRestrictObserver(app));
    }

    public static void loopMain() {
        // When an exception escapes Looper.loop, a RecyclerView "Inconsistency detected" message
        // is logged and the loop is re-entered so the main thread keeps handling messages; any
        // other exception propagates.
        while (looping) {
            try {
                Looper.loop();
            } catch (IndexOutOfBoundsException exception) {
                String message = exception.getMessage();
                String prefix = "Inconsistency detected";
                if (ViewUtils.startsWith(message, prefix)) {
                    Logger.info("RecyclerView IndexOutOfBoundsException");
                } else {
                    throw exception;
                }
            }
        }
    }

    /**
     * 所有Activity销毁时采取的行为
     */
    static void quit() throws Throwable {
        List<Activity> activities = getActivities();
        if (!AppUtils.isCollectionEmpty(activities)) {
            return;
        }
        // The type is 0 by default, 10 once the statement is confirmed, and 11 whenever push is
        // confirmed; for example, a confirmed statement without push reports "10".
        int type = AuthorizationPrefs.isStatementConfirmed() ? 10 : 0;
        type = AuthorizationPrefs.isConfirmPush() ? 11 : type;
        BdEventReporter bdReporter = BdEventHelper.createBdEvent(BdEventType.QUIT);
        bdReporter.setType(String.valueOf(type));
        bdReporter.report();
        HaEventBuilder.resetSessionTime();
        AppUtils.getLegalProvider().ifPresent(LegalProvider::resetUserStatus);
        CacheExecutors.shutdownExecutor();
        application.stopService(new Intent(application, ZipCacheIntentService.class));
    }
}
