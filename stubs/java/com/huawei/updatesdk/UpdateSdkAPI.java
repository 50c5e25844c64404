// Stand-in: the app store's update SDK. No store is reachable here, so every check answers
// "up to date" (status 3) and no update dialog is ever shown.
package com.huawei.updatesdk;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public final class UpdateSdkAPI {
    private static final int STATUS_UP_TO_DATE = 3;

    private UpdateSdkAPI() {
    }

    public static void checkClientOTAUpdate(Context context, CheckUpdateCallBack callBack, boolean showDialog,
            int interval, boolean isWifiOnly) {
        answerNoUpdate(callBack);
    }

    public static void checkTargetAppUpdate(Context context, String packageName, CheckUpdateCallBack callBack) {
        answerNoUpdate(callBack);
    }

    public static void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean isForce) {
    }

    public static void releaseCallBack() {
    }

    private static void answerNoUpdate(CheckUpdateCallBack callBack) {
        if (callBack != null) {
            callBack.onUpdateInfo(new Intent().putExtra("status", STATUS_UP_TO_DATE));
        }
    }
}
