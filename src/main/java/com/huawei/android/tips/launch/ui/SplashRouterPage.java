/*
 * Jump parameters whose target link page is always LinkPage.SPLASH, used to route to the splash
 * screen.
 */
package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.common.router.JumpParams;
import com.huawei.android.tips.common.router.LinkPage;

/**
 * 开屏页路由
 */
public class SplashRouterPage extends JumpParams {
    @Override
    protected LinkPage getLinkPage() {
        return LinkPage.SPLASH;
    }
}
