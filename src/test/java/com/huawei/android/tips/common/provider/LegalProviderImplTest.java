/*
 * Checks that the legal provider reports consent only when both the stored statement and
 * agree(true) are present, and that resetUserStatus clears it. After the reset, userAuthCheck
 * emits false and isAgreed errors. Saving the statement alone still gives false, and agree(true)
 * then turns both answers positive.
 */
package com.huawei.android.tips.common.provider;

import static org.junit.Assert.assertEquals;

import ability.install.AppUtils;

import com.huawei.android.tips.common.utils.AuthorizationPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegalProviderImplTest {
    @Test
    public void answersTheStoredConsentReadAgainAfterReset() {
        LegalProvider provider = AppUtils.getLegalProvider().get();
        provider.resetUserStatus();
        assertEquals(Boolean.FALSE, provider.userAuthCheck().blockingFirst());
        provider.isAgreed().test().assertError(IllegalStateException.class);

        AuthorizationPrefs.saveConfirmStatement(true);
        // With the statement saved but agree not yet called, the check still emits false.
        assertEquals(Boolean.FALSE, provider.userAuthCheck().blockingFirst());
        provider.agree(true);
        assertEquals(Boolean.TRUE, provider.userAuthCheck().blockingFirst());
        provider.isAgreed().test().assertComplete();
    }
}
