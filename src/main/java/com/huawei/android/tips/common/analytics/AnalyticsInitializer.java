/*
 * Applies a resolved collection URL to the analytics library: accept configures and refreshes the
 * instance under a fixed tag, passes that instance to ReportFlusher, then makes sure a tag id
 * exists. HaTagManager.clearHaCache supplies this singleton as the callback for its asynchronous
 * URL lookup.
 */
package com.huawei.android.tips.common.analytics;

import android.app.Application;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.stats.ReportFlusher;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;
import com.huawei.hianalytics.process.HiAnalyticsManager;

import java.util.Optional;
import java.util.function.Consumer;

public final class AnalyticsInitializer implements Consumer {
    public static final AnalyticsInitializer INSTANCE = new AnalyticsInitializer();

    private AnalyticsInitializer() {
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        // A null or blank URL only logs a warning; nothing is configured and no tag id is
        // generated.
        if (!ViewUtils.isBlankOrNullString(str)) {
            Application application = ActivityManagerHelper.getApplication();
            HiAnalyticsConfig build = new HiAnalyticsConfig.Builder().setCollectURL(str).setEnableMccMnc(false).setEnableSession(false).setEnableUUID(false).build();
            // Both configs turn off MCC/MNC, session and UUID collection. refresh runs first so
            // the lookup below finds the configured instance.
            new HiAnalyticsInstance.Builder(application).setMaintConf(build).setOperConf(new HiAnalyticsConfig.Builder().setCollectURL(str).setEnableMccMnc(false).setEnableSession(false).setEnableUUID(false).build()).refresh("HwEmuiManual");
            Logger.info("HiAnalyticsInstance refresh config success");
            // ReportFlusher runs only if the tag has an instance.
            Optional.ofNullable(HiAnalyticsManager.getInstanceByTag("HwEmuiManual")).ifPresent(ReportFlusher.INSTANCE);
            HaTagManager.generateTagId();
            return;
        }
        Logger.warn("fail init,invalidate url");
    }
}
