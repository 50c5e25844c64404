/*
 * Router-registered init hook for this module at /fa/provider/init. init only logs and hands the
 * shared FaOtaNotifyTask to ThreadUtils.runAsync, which runs the privacy-notify check.
 */
package com.huawei.android.tips.fa;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.common.router.service.InitRouterService;

@Route(path = "/fa/provider/init")
public class FaRouteProvider implements InitRouterService {
    @Override
    public void init(Context context) {
        Logger.info("FaRouteProvider module init");
        Logger.info("checkFaOtaNotify begin");
        ThreadUtils.runAsync(FaOtaNotifyTask.INSTANCE);
    }
}
