package com.huawei.android.tips.common.net.auth;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.grs.GrsHelper;

import java.io.IOException;

import okhttp3.f0;
import okhttp3.i0.g.f;
import okhttp3.x;

/**
 * GRS 和 HA初始化拦截器
 *
 */
public class GrsInitInterceptor implements x {

    private static final Object initLock = new Object();

    private static volatile boolean initialized = false;

    @NonNull
    @Override
    public f0 a(@NonNull x.a_2 chain) throws IOException {
        // Double-checked locking on a volatile flag: the lock is skipped once init is done.
        if (!initialized) {
            synchronized (initLock) {
                // Without a validated network the flag stays false and init is retried on a later
                // request. Either way the request is passed on.
                if (!initialized && NetUtils.hasValidatedNetwork(ActivityManagerHelper.getApplication())) {
                    Logger.info("init grs and ha");
                    GrsHelper.refreshGrsInfo();
                    HaTagManager.clearHaCache();
                    initialized = true;
                }
            }
        }

        f f = (f) chain;
        return f.d(f.g());
    }
}
