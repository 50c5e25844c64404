/*
 * A routed share service that keeps one readiness flag and passes each share on to
 * ShareRouterServiceImpl.sendText with the MeeTime package. init sets the flag from whether that
 * package is installed, and release clears it.
 */
package com.huawei.android.tips.common.share;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.android.tips.common.model.ShareModel;
import com.huawei.android.tips.common.router.service.ShareMeeTimeService;
import com.huawei.android.tips.common.utils.AppVersionInfo;

/**
 * Shares to MeeTime as a text share addressed to its package; ready while MeeTime is installed.
 */
@Route(path = "/common/provider/meetime")
public class ShareMeeTimeServiceImpl implements ShareMeeTimeService {
    private boolean initSuccess;

    @Override
    public void init(Context context) {
        // The check runs only here, so the package being installed or removed later is not seen
        // until init runs again.
        initSuccess = AppVersionInfo.getPackageInfo("com.huawei.meetime").isPresent();
    }

    @Override
    public boolean isInitSuccess() {
        return initSuccess;
    }

    @Override
    public void release() {
        initSuccess = false;
    }

    @Override
    public void shareTo(@Nullable Activity activity, ShareModel shareModel) {
        // shareTo does not read initSuccess. The nullable activity is passed on as the context
        // that starts the share.
        ShareRouterServiceImpl.sendText(activity, "com.huawei.meetime", shareModel);
    }
}
