/*
 * Drives RouteActivity and SystemAppRouteActivity with deep links and a search-click intent, and
 * checks which page each route opens and what JumpBundle it passes on. Each case goes through
 * route(), which re-binds ARouter to the current application, runs the activity to resumed, then
 * waits through LaunchTestSupport for the next started activity. The bundle travels as JSON in the
 * "jumpBundle" extra, which bundleOf parses back. The consent stored before each route decides
 * whether a link opens at once or detours through SplashActivity.
 */
package com.huawei.android.tips.launch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.launch.R;
import com.huawei.tipsove.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {
    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * Parses the JSON of the "jumpBundle" extra; an empty Optional from JsonConverter becomes
     * null, so a later getter call on it fails the test.
     */
    static JumpBundle bundleOf(Intent intent) {
        return JsonConverter.fromJson(intent.getStringExtra("jumpBundle"), JumpBundle.class).orElse(null);
    }

    /**
     * Re-binding ARouter must come before the build, or its navigation would start activities on
     * an earlier test's application, where awaitStarted would not see them; null comes back when
     * nothing starts within the polling window.
     */
    static Intent route(Class<? extends RouteActivity> activity, Intent intent) throws Exception {
        LaunchTestSupport.useCurrentApplication();
        Robolectric.buildActivity(activity, intent).setup();
        return LaunchTestSupport.awaitStarted();
    }

    @Test
    public void aDeepLinkOpensTheDetailPageItNames() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(true);
        Intent detail = route(RouteActivity.class, link("emuitips://dl?funNum=ug-home"));

        assertNotNull(detail);
        assertEquals(LaunchTestSupport.destinationOf("/detail/activity/detail"), detail.getComponent().getClassName());
        assertEquals("ug-home", bundleOf(detail).getString("funNum"));
        assertTrue(bundleOf(detail).getBoolean("isOutJump"));
    }

    @Test
    public void aLinkToAnUnknownResourceEndsOnTheIndex() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(true);
        // The %20 escapes decode to spaces, giving a funNum that names no card, so the route falls
        // back to the index with its task cleared.
        Intent index = route(RouteActivity.class, link("emuitips://dl?funNum=no%20such%20card"));

        assertEquals(LaunchTestSupport.destinationOf("/app/activity/index"), index.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, index.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals(1002, bundleOf(index).getInt("type"));
    }

    @Test
    public void theSubjectHomeLinkOpensTheIndexOnItsRecommendations() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(true);
        Intent index = route(RouteActivity.class, link("emuitips://dl?funNum=subject-home"));

        assertEquals(LaunchTestSupport.destinationOf("/app/activity/index"), index.getComponent().getClassName());
        assertTrue(bundleOf(index).getBoolean("DirectRecommend"));
        // Building the index from the routed intent proves the DirectRecommend flag makes the
        // fragment tagged "subjects" the visible one.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, index).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("subjects").isVisible());
    }

    @Test
    public void aLinkWaitsForTheStatementAndOpensOnceItIsAgreed() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(false);
        // With consent off the deep link is parked: the route starts SplashActivity with
        // interceptorPrivacy set, and the detail page opens only after the agree button is
        // pressed.
        Intent splash = route(RouteActivity.class, link("emuitips://dl?funNum=ug-home"));
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(bundleOf(splash).getBoolean("interceptorPrivacy"));
        Thread.sleep(300);

        SplashActivity splashActivity = SplashActivityTest.startOnStatement(splash);
        splashActivity.findViewById(R.id.btn_agree).performClick();

        Intent detail = LaunchTestSupport.awaitStarted();
        assertNotNull(detail);
        assertEquals(LaunchTestSupport.destinationOf("/detail/activity/detail"), detail.getComponent().getClassName());
    }

    @Test
    public void aSystemSearchResultOpensItsDetailPage() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(true);
        Intent intent = new Intent("com.huawei.android.tips.GLOBAL_SEARCH_CLICKED")
                .putExtra("featureId", "SF-10044789_f301").putExtra("searchWord", "battery");
        Intent detail = route(SystemAppRouteActivity.class, intent);

        assertEquals(LaunchTestSupport.destinationOf("/detail/activity/detail"), detail.getComponent().getClassName());
        assertEquals("SF-10044789_f301", bundleOf(detail).getString("funNum"));
        assertEquals(31, bundleOf(detail).getInt("type"));
    }
}
