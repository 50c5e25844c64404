/*
 * Checks how HiCarRouteActivity splits incoming intents. An intent with the car-screen action
 * finishes the activity without starting any page in this app. A manual-viewing action falls
 * through to the same phone route that RouteActivity takes and lands on the index.
 */
package com.huawei.android.tips.launch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.huawei.android.tips.common.utils.AuthorizationPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HiCarRouteActivityTest {
    @Test
    public void aCarScreenIntentIsForwardedToTheCarPagesAndNotToThePhonePages() throws Exception {
        // Consent is stored first; otherwise the route would stop at the splash statement, as the
        // waiting test in RouteActivityTest shows.
        AuthorizationPrefs.saveConfirmStatement(true);
        HiCarRouteActivity activity = Robolectric.buildActivity(HiCarRouteActivity.class,
                new Intent("com.huawei.android.tips.action.HICAR_ONGOING")).setup().get();

        assertTrue(activity.isFinishing());
        // The car-screen pages are not part of this app, so the forwarded route opens nothing here.
        assertNull(LaunchTestSupport.awaitStarted());
    }

    @Test
    public void anIntentThatIsNotForTheCarTakesThePhoneRoute() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(true);
        Intent index = RouteActivityTest.route(HiCarRouteActivity.class,
                new Intent("com.huawei.emuimanual.ACTION_VIEW_TIPS"));

        assertEquals(LaunchTestSupport.destinationOf("/app/activity/index"), index.getComponent().getClassName());
    }
}
