/*
 * Checks the app's Application, which Robolectric creates from the manifest before each test. The
 * first test checks that it registers itself with ActivityManagerHelper, exposes the legal
 * provider through AppUtils, and that ARouter resolves /common/provider/legal to
 * LegalProviderImpl. The second test calls onCreate again to show that a stored statement
 * confirmation survives start-up only when fa_agreement_notified is set in the secondary cache.
 */
package com.huawei.tipsove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ability.install.AppUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.provider.LegalProviderImpl;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1: the manifest's application starts, with the route tables handed to ARouter.
 */
@RunWith(RobolectricTestRunner.class)
public class TipsApplicationTest {
    @Test
    public void startsWithRoutesAndProviders() {
        TipsApplication app = (TipsApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ActivityManagerHelper.getApplication());
        assertTrue(AppUtils.getLegalProvider().isPresent());
        Postcard postcard = ARouter.getInstance().build("/common/provider/legal");
        // completion fills in the postcard's destination from the route tables loaded at start-up,
        // without navigating anywhere.
        LogisticsCenter.completion(postcard);
        assertEquals(LegalProviderImpl.class, postcard.getDestination());
    }

    @Test
    public void confirmedStatementNeedsTheFormAgreement() {
        TipsApplication app = (TipsApplication) RuntimeEnvironment.getApplication();
        AuthorizationPrefs.saveConfirmStatement(true);
        // Without the flag, start-up clears the stored confirmation.
        app.onCreate();
        assertFalse(AuthorizationPrefs.isStatementConfirmed());

        AuthorizationPrefs.saveConfirmStatement(true);
        // The flag is stored before the second start, and with it the confirmation is kept.
        AppUtils.getSecondaryCache().putBoolean("fa_agreement_notified", true).commit();
        app.onCreate();
        assertTrue(AuthorizationPrefs.isStatementConfirmed());
    }
}
