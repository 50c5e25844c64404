/*
 * Tests the update checker, which asks the app store about newer versions and reports to a
 * listener. Consent and runtime flags are set before each test, and said records listener calls in
 * order. The tests cover three cases: the index activity's first-start check clearing the
 * must-update flag, an update intent reported with its status and the dialog time stored, and a
 * cancelled compulsory update setting the flag that the next check clears.
 */
package com.huawei.android.tips.common.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ability.install.AppUtils;

import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.tipsove.IndexActivity;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    /**
     * Listener calls in arrival order, as "update <status>" or "up to date".
     */
    private final List<String> said = new ArrayList<>();

    private final UpdateChecker.UpdateListener listener = new UpdateChecker.UpdateListener() {
        @Override
        public void onUpdateIntent(Intent intent) {
            // The status reads as 0 when the intent carries none.
            said.add("update " + intent.getIntExtra("status", 0));
        }

        @Override
        public void onUpToDate() {
            said.add("up to date");
        }
    };

    @Before
    public void agreed() {
        AuthorizationPrefs.saveConfirmStatement(true);
        RuntimeFlags.setEnabled(true);
    }

    @Test
    public void theIndexAsksTheStoreOnItsFirstStart() {
        // Setting the flag first means the assert below passes only if the check ran and cleared
        // it.
        AppUtils.getSecondaryCache().putBoolean("is_app_must_update", true).apply();
        Robolectric.buildActivity(IndexActivity.class).setup();
        // the store's "up to date" answer came back through the checker
        assertFalse(AppUtils.getSecondaryPrefs().getBoolean("is_app_must_update", true));
    }

    @Test
    public void newerVersionIsToldToTheListener() {
        UpdateChecker checker = UpdateChecker.getInstance();
        checker.checkUpdate(RuntimeEnvironment.getApplication(), listener);
        UpdateChecker.handleUpdateIntent(checker,
            new Intent().putExtra("status", 7).putExtra("updatesdk_update_info", new ApkUpgradeInfo()));
        // The check itself answers up to date first, and the handed intent with status 7 and
        // upgrade info then adds "update 7".
        assertEquals(List.of("up to date", "update 7"), said);
        // A nonzero stored time shows that the update dialog was recorded as shown.
        assertTrue(AppUtils.getSecondaryPrefs().getLong("app_update_dialog_show_time", 0L) > 0L);
    }

    @Test
    public void cancelledCompulsoryUpdateForcesTheNextCheckUntilAnswered() {
        UpdateChecker checker = UpdateChecker.getInstance();
        // A cancelled compulsory update must set the must-update flag so that the next check is
        // forced.
        UpdateChecker.handleUpdateIntent(checker,
            new Intent().putExtra("compulsoryUpdateCancel", true).putExtra("dialogstatus", 10001));
        assertTrue(AppUtils.getSecondaryPrefs().getBoolean("is_app_must_update", false));

        checker.checkUpdate(RuntimeEnvironment.getApplication(), listener);
        assertEquals(List.of("up to date"), said);
        // The next check got its answer and cleared the flag.
        assertFalse(AppUtils.getSecondaryPrefs().getBoolean("is_app_must_update", true));
    }
}
