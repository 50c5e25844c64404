/*
 * Runs app update checks through UpdateSdkAPI and turns their result intents into listener
 * callbacks, BD events and update dialogs. checkUpdate is gated by a feature switch and
 * RuntimeFlags, replaces any earlier listener and keeps the new one only through a WeakReference.
 * Results arrive in updateCallback, which hands them to handleUpdateIntent. Secondary prefs carry
 * state between runs: the last seen version code, a forced-update flag and the last dialog show
 * time.
 */
package com.huawei.android.tips.common.upgrade;

import ability.install.AppUtils;

import android.content.Context;
import android.content.Intent;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.utils.AppConfigKeys;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.FeatureSwitches;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.updatesdk.UpdateSdkAPI;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Optional;

public class UpdateChecker {
    public static UpdateChecker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Weak so the checker does not keep a closed screen alive; findListener is empty when it was
     * never set, was unregistered or has been collected.
     */
    private WeakReference<UpdateListener> listener;
    /**
     * Set from a status 7 result and passed to the update dialog.
     */
    private ApkUpgradeInfo upgradeInfo;
    private CheckUpdateCallBack updateCallback = new CheckUpdateCallBack() {
        public void onUpdateInfo(Intent intent) {
            handleUpdateIntent(UpdateChecker.this, intent);
        }

        public void onMarketInstallInfo(Intent intent) {
            Logger.warn("onMarketInstallInfo callback but tips not support!");
        }

        public void onMarketStoreError(int errorCode) {
            Logger.warnFormat("onMarketStoreError responseCode: {}", errorCode);
        }

        public void onUpdateStoreError(int errorCode) {
            Logger.warnFormat("onMarketStoreError responseCode: {}", errorCode);
        }
    };

    UpdateChecker() {
    }

    private Optional<UpdateListener> findListener() {
        return this.listener == null ? Optional.empty() : Optional.ofNullable(this.listener.get());
    }

    /**
     * Does nothing when APK updates are switched off; otherwise releases the SDK callback if a
     * listener is still reachable, then drops the reference.
     */
    public void unregister() {
        if (!FeatureSwitches.getInstance().isUpdateApkEnabled()) {
            return;
        }
        Logger.info("unRegister");
        findListener().ifPresent(ReleaseCallbackConsumer.instance);
        this.listener = null;
    }

    public void checkUpdate(Context context, UpdateListener listener) {
        if (!FeatureSwitches.getInstance().isUpdateApkEnabled()) {
            return;
        }
        if (!RuntimeFlags.getEnabled()) {
            Logger.info("User does not agree the agreement or statement");
            return;
        }
        // Runs before the network check, so even an offline call leaves no listener from an
        // earlier check.
        unregister();
        if (!NetUtils.hasConnectedNetwork(context)) {
            Logger.info("Net connect fail, do not check update");
            return;
        }
        if (this.updateCallback != null) {
            this.listener = new WeakReference<>(listener);
        }
        // The default of 1 makes a first run count as an update when the current code is above 1.
        // The new code is saved before branching, so going from 100 to 101 takes the forced path
        // once and later calls take the normal path.
        long lastCode = AppUtils.getSecondaryPrefs().getLong("app_version_code", 1L);
        long currentCode = AppVersionInfo.getVersionCode();
        boolean isApkUpdate = currentCode > lastCode;
        PrefsEditor editor = AppUtils.getSecondaryCache();
        editor.putLong("app_version_code", currentCode);
        editor.apply();
        // Forced path: the client OTA check runs without a callback and checkTargetAppUpdate
        // delivers the result to updateCallback; the normal path below hands updateCallback to the
        // OTA check with the configured interval.
        if (isApkUpdate || AppUtils.getSecondaryPrefs().getBoolean("is_app_must_update", false)) {
            Logger.info("It's OTA or force upgrade, call check upgrade interface");
            UpdateSdkAPI.checkClientOTAUpdate(context, null, false, ViewUtils.toInt(AppConfigKeys.checkUpdateTimeInterval), false);
            UpdateSdkAPI.checkTargetAppUpdate(context, AppVersionInfo.getAppPackageName(), this.updateCallback);
            return;
        }
        Logger.info("Call check upgrade interface with 3-day limit");
        UpdateSdkAPI.checkClientOTAUpdate(context, this.updateCallback, false, ViewUtils.toInt(AppConfigKeys.checkUpdateTimeInterval), false);
    }

    /**
     * Order matters: the button event is reported first, then a compulsory cancel exits, and only
     * then the status code is handled.
     */
    static void handleUpdateIntent(UpdateChecker updateChecker, Intent intent) {
        Objects.requireNonNull(updateChecker);
        if (intent == null) {
            Logger.warn("intent is null!");
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        int status = safeIntent.getIntExtra("dialogstatus", -99);
        int iButStatus = safeIntent.getIntExtra("buttonstatus", -99);
        int iButStatus2 = -99;
        // Button status 100 is reported as "0" and 101 as "1" in the APP_UPDATE event; any other
        // value, including a missing extra (-99), sends no event.
        switch (iButStatus) {
            case 100:
                iButStatus2 = 0;
                break;
            case 101:
                iButStatus2 = 1;
                break;
            default:
                Logger.warn("upgrade button status not valid");
                break;
        }
        if (iButStatus2 != -99) {
            BdEventReporter bdEvent = HaTagManager.createBdEvent(BdEventType.APP_UPDATE);
            bdEvent.setStatus(String.valueOf(iButStatus2));
            bdEvent.report();
        }
        // Cancelling a compulsory update with dialog status 10001 saves the must-update flag, so
        // the next checkUpdate takes the forced path, then closes all activities; returning here
        // skips the flag reset below.
        if (safeIntent.getBooleanExtra("compulsoryUpdateCancel", false) && status == 10001) {
            PrefsEditor editor = AppUtils.getSecondaryCache();
            editor.putBoolean("is_app_must_update", true);
            editor.apply();
            Logger.info("Must upgrade but not, exit the application");
            ActivityManagerHelper.finishAll();
            return;
        }
        int code = safeIntent.getIntExtra("status", -99);
        Logger.infoFormat("update status code:{}, dialog status code:{}", code, status);
        // Every other result clears the forced flag, even one with no status extra.
        AppUtils.getSecondaryCache().putBoolean("is_app_must_update", false).apply();
        switch (code) {
            // -99 is the default and means the intent had no status extra.
            case -99:
                return;
            case 3:
                Logger.info("It's latest version");
                updateChecker.findListener().ifPresent(UpToDateConsumer.instance);
                return;
            case 4:
                Logger.info("User clicks to cancel upgrade");
                return;
            case 5:
                Logger.warn("Upgrade fail");
                return;
            case 7:
                Serializable upgradeInfoObj = safeIntent.getSerializableExtra("updatesdk_update_info");
                // Without an ApkUpgradeInfo, or with dialog status 10002, neither the listener nor
                // the dialog is triggered.
                if (!(upgradeInfoObj instanceof ApkUpgradeInfo) || status == 10002) {
                    Logger.info("Upgrade dialog is showing");
                    return;
                }
                updateChecker.upgradeInfo = (ApkUpgradeInfo) upgradeInfoObj;
                Logger.info("need update!");
                updateChecker.findListener().ifPresent(new IntentConsumer(safeIntent));
                Context context = ActivityManagerHelper.getApplication();
                if (context != null && updateChecker.upgradeInfo != null) {
                    // Debounce: the dialog is skipped when the last show time is within 800 ms
                    // either way, e.g. stored 1000 and now 1500 gives 500 and skips; the default 0
                    // lets the first dialog show.
                    boolean fastClicked = Math.abs(System.currentTimeMillis() - AppUtils.getSecondaryPrefs().getLong("app_update_dialog_show_time", 0L)) < 800;
                    if (!fastClicked) {
                        UpdateSdkAPI.showUpdateDialog(context, updateChecker.upgradeInfo, false);
                        Logger.info("compulsoryUpdateFromSdk: " + updateChecker.upgradeInfo.getIsCompulsoryUpdate_());
                        Logger.info("marketVersionCodeFromSdk: " + updateChecker.upgradeInfo.getVersionCode_());
                        PrefsEditor editor2 = AppUtils.getSecondaryCache();
                        editor2.putLong("app_update_dialog_show_time", System.currentTimeMillis());
                        editor2.apply();
                        return;
                    }
                    return;
                }
                Logger.warn("context or apkUpgradeInfo is null, show update dialog fail");
                return;
            // Any other status code, such as 6, is handled like status 3 and reported as up to
            // date.
            default:
                Logger.info("no need update!");
                updateChecker.findListener().ifPresent(UpdateListener::onUpToDate);
                return;
        }
    }

    /**
     * onUpdateIntent receives the result intent when an update is available; onUpToDate is called
     * for status 3 and for unlisted status codes.
     */
    public abstract static class UpdateListener {
        public abstract void onUpdateIntent(Intent intent);

        public abstract void onUpToDate();
    }

    /**
     * INSTANCE is created on the first getInstance call, relying on class initialisation for
     * thread safety.
     */
    private static class InstanceHolder {
        private static final UpdateChecker INSTANCE = new UpdateChecker();
    }
}
