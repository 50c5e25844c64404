/*
 * Checks the binder link between the app's FaService and the form side. One test binds FaService
 * and reads the agreement flag through the AIDL interface. Another registers a recording FormSide
 * as the service bound for the form ability component, then sends agree and then cancel through
 * PrivacyNotifier and the router's FaRouterService. The last calls the stub's transact directly
 * with codes 2 and 3.
 */
package com.huawei.android.tips.fa.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import ability.install.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.common.privacy.PrivacyNotifier;
import com.huawei.android.tips.common.router.service.FaRouterService;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.fa.IFaRemoteInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FaServiceTest {
    /** The form side's service, as the FA program would answer: it records what reaches it. */
    private static class FormSide extends IFaRemoteInterface.Stub {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onPrivacyAgree() {
            calls.add("agree");
        }

        @Override
        public void onPrivacyCancel() {
            calls.add("cancel");
        }

        @Override
        public boolean isPrivacyAgree() {
            return false;
        }

        @Override
        public String getHaTagId() {
            return "";
        }

        @Override
        public String getTipsServer() {
            return "";
        }

        @Override
        public String getHaServer() {
            return "";
        }
    }

    @Test
    public void boundFormClientGetsTheStoredStatementAnswer() throws Exception {
        // asInterface returns the local stub when the binder lives in this process, so the calls
        // below run directly on the service's binder.
        IFaRemoteInterface remote = IFaRemoteInterface.Stub.asInterface(
            Robolectric.buildService(FaService.class).create().get().onBind(new Intent()));
        AuthorizationPrefs.saveConfirmStatement(false);
        // The answer follows AuthorizationPrefs at call time, not at bind time, since both values
        // are read through the same binding.
        assertFalse(remote.isPrivacyAgree());
        AuthorizationPrefs.saveConfirmStatement(true);
        assertTrue(remote.isPrivacyAgree());
    }

    @Test
    public void agreeAndCancelReachTheFormSideAndTheAgreementIsNoted() {
        Application app = RuntimeEnvironment.getApplication();
        FormSide formSide = new FormSide();
        // Robolectric hands formSide to any bindService aimed at this component name, so the app's
        // notifications land in its record.
        shadowOf(app).setComponentNameAndServiceForBindService(
            new ComponentName(app.getPackageName(), "com.huawei.ohos.tips.ability.FaServiceAbility"), formSide);
        PrivacyNotifier.notifyPrivacyAgreed(app);
        // Idling after each notification runs whatever it posted to the main looper before the
        // next one starts, which keeps agree ahead of cancel.
        shadowOf(Looper.getMainLooper()).idle();
        ARouter.getInstance().navigation(FaRouterService.class).notifyPrivacyCancel();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("agree", "cancel"), formSide.calls);
        // The agreement is also noted under fa_agreement_notified in the secondary preferences.
        assertTrue(AppUtils.getSecondaryPrefs().getBoolean("fa_agreement_notified", false));
    }

    @Test
    public void agreeAndCancelTransactionsReachTheBinder() throws Exception {
        FormSide formSide = new FormSide();
        for (int code : new int[] {2, 3}) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // The stub checks this descriptor token before dispatching; setDataPosition(0) rewinds
            // the parcel so the read starts at the token rather than after it.
            data.writeInterfaceToken("com.huawei.android.tips.fa.IFaRemoteInterface");
            data.setDataPosition(0);
            formSide.transact(code, data, reply, 0);
            data.recycle();
            reply.recycle();
        }
        // Code 2 reaches onPrivacyAgree and code 3 reaches onPrivacyCancel, in that order.
        assertEquals(List.of("agree", "cancel"), formSide.calls);
    }
}
