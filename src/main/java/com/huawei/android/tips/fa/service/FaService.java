/*
 * Bound service that gives the FA side privacy state and server addresses through a FaBinder
 * returned on each bind. The binder answers whether the user has agreed, hands out an analytics
 * tag id (creating one when none is stored), and returns platform and analytics server URLs after
 * refreshing routing data. The remaining service callbacks only log.
 */
package com.huawei.android.tips.fa.service;

import ability.install.AppUtils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.huawei.android.tips.base.grs.GrsUrlClient;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.grs.GrsHelper;
import com.huawei.android.tips.common.utils.AppConfigKeys;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.fa.IFaRemoteInterface;

/*
 *提供给Fa的Binder实现
 */
public class FaService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.info("bind");
        // A new binder per bind. It holds no state of its own, so separate instances give the same
        // answers.
        return new FaBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("create");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info("destroy");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.info("unbind");
        return super.onUnbind(intent);
    }

    static class FaBinder extends IFaRemoteInterface.Stub {

        public static final int DEFAULT_VALUE2 = 0;

        @Override
        public void onPrivacyAgree() {

        }

        @Override
        public void onPrivacyCancel() {

        }

        @Override
        public boolean isPrivacyAgree() {
            // Without a confirmed statement the answer is false, and the legal provider is never
            // consulted.
            if (!AuthorizationPrefs.isStatementConfirmed()) {
                Logger.info("user never confirmed");
                return false;
            }

            // With no legal provider the result is true. With one, UserAuthCheckFunction blocks on
            // its check and falls back to false if the check emits no value.
            boolean isGrant = (Boolean) AppUtils.getLegalProvider()
                    .map(UserAuthCheckFunction.INSTANCE)
                    .orElse(Boolean.TRUE);
            Logger.infoFormat("isGrant:{}", isGrant);
            return isGrant;
        }

        @Override
        public String getHaTagId() {
            String tagId = HaTagManager.loadTagId();
            // A null or blank stored id triggers generation and a second load, so the caller
            // receives the freshly generated id.
            if (!ViewUtils.isBlankOrNullString(tagId)) {
                return tagId;
            }

            HaTagManager.generateTagId();
            return HaTagManager.loadTagId();
        }

        @Override
        public String getTipsServer() {
            // Routing info is refreshed before every lookup, so each call returns the URL as of
            // that refresh.
            GrsHelper.refreshGrsInfo();
            return GrsHelper.getPlatformApiUrl();
        }

        @Override
        public String getHaServer() {
            GrsHelper.refreshGrsInfo();
            // Like getTipsServer, the refresh comes first, then the analytics URL is read by its
            // service key.
            return GrsUrlClient.getUrl(AppConfigKeys.grsServiceHianalytics, AppConfigKeys.hianalyticsUrl);
        }
    }
}
