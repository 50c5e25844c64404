/*
 * Runs the one-time GRS refresh and HA cache clear on the first request that finds a validated
 * network, then forwards every request unchanged. Without a validated network the flag stays
 * false, so a later request tries the setup again.
 */
package com.huawei.android.tips.common.net.auth;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.grs.GrsHelper;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.Interceptor;

/**
 * GRS 和 HA初始化拦截器
 *
 */
public class GrsInitInterceptor implements Interceptor {

    private static final Object initLock = new Object();

    private static volatile boolean initialized = false;

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // The unlocked read keeps requests off the lock once setup is done, and the re-check
        // inside the lock stops two threads from both running the setup.
        if (!initialized) {
            synchronized (initLock) {
                if (!initialized && NetUtils.hasValidatedNetwork(ActivityManagerHelper.getApplication())) {
                    Logger.info("init grs and ha");
                    GrsHelper.refreshGrsInfo();
                    HaTagManager.clearHaCache();
                    initialized = true;
                }
            }
        }

        RealInterceptorChain f = (RealInterceptorChain) chain;
        return f.proceed(f.request());
    }
}
