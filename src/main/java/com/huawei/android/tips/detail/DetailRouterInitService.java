/*
 * Router-registered init service for the detail module: when init gets a non-null context, it logs
 * one line and has PackageUtils register a receiver; with a null context it does nothing.
 */
package com.huawei.android.tips.detail;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.router.service.InitRouterService;
import com.huawei.android.tips.common.utils.PackageUtils;

/**
 * 模块初始化服务
 */
@Route(path = "/detail/provider/init")
public class DetailRouterInitService implements InitRouterService {
    @Override
    public void init(Context context) {
        if (context == null) {
            return;
        }
        Logger.info("detail module init");
        PackageUtils.registerReceiver(context);
    }
}
