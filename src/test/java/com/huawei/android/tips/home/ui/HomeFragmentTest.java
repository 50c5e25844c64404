/*
 * Runs the home tab in IndexActivity against the content server, with the statement agreed and a
 * validated Wi-Fi network before each test and the server stopped after each. The tests cover the
 * banner carousel and the cached home after the server goes away, and the search box opening and
 * closing with back. They also cover a first start without network that recovers through the
 * network callback and a pull to refresh. Waiting and view lookup use the shared await and find
 * helpers of the detail tests.
 */
package com.huawei.android.tips.home.ui;

import static com.huawei.android.tips.detail.ui.CardDetailFragmentTest.await;
import static com.huawei.android.tips.detail.ui.CardDetailFragmentTest.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.android.tips.base.utils.ClickThrottle;
import com.huawei.android.tips.base.utils.NetworkCallbacks;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.data.dao.DaoManager;
import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.data.entity.GroupEntity;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.home.R;
import com.huawei.tipsove.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.ContentServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /** The statement agreed and a validated Wi-Fi network. */
    @Before
    public void agreedAndOnline() {
        AuthorizationPrefs.saveConfirmStatement(true);
        RuntimeFlags.setEnabled(true);
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
    }

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    private static HomeFragment startHome() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
    }

    @Test
    public void homeShowsServerBannersAndGroupsThenTheCacheWithoutServer() throws Exception {
        ContentServer.start(0);
        HomeFragment home = startHome();
        // Both the "Recommended" section and a banner description must be present before the first
        // banner is read.
        await(() -> find(home.requireView(), "Recommended") != null && home.banner.getContentDescription() != null);
        String firstBanner = String.valueOf(home.banner.getContentDescription());
        assertTrue(firstBanner, Arrays.asList("Make the battery last longer", "Sharper night photos",
            "Keep your data private").contains(firstBanner));
        // Four seconds of looper time let the carousel move on, so the shown banner's description
        // differs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotEquals(firstBanner, String.valueOf(home.banner.getContentDescription()));

        ContentServer.stop();
        // With the server down, a new start still shows "Recommended", which can then only come
        // from what the first start stored.
        HomeFragment secondStart = startHome();
        await(() -> find(secondStart.requireView(), "Recommended") != null);
        assertNotNull(find(secondStart.requireView(), "Recommended"));
    }

    @Test
    public void theSearchBoxShowsAtRestAndOpenAndBackClosesTheInlineSearchOnHome() throws Exception {
        // the toolbar's click throttle keeps the click times of earlier tests, whose clocks ran further
        Field clickTimes = ClickThrottle.class.getDeclaredField("lastClickTimes");
        clickTimes.setAccessible(true);
        ((Map<?, ?>) clickTimes.get(null)).clear();
        ContentServer.start(0);
        HomeFragment home = startHome();
        // the box shows under the title, and once open it stays in the row that the app bar keeps
        View box = home.requireView().findViewById(R.id.hsv_search);
        // getGlobalVisibleRect returns true only when some part of the box is on screen.
        assertTrue(box.getGlobalVisibleRect(new Rect()));
        home.requireView().findViewById(R.id.view_appBarClickGoSearch).performClick();
        await(home::isSearchShowing);
        assertTrue(home.isSearchShowing());
        assertTrue(box.getGlobalVisibleRect(new Rect()));

        // a user's back comes later than the toolbar's repeated-click window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.requireActivity().onBackPressed();
        await(() -> !home.isSearchShowing());
        assertFalse(home.isSearchShowing());
        // Back is taken up by closing the search, so the activity is not finishing.
        assertFalse(home.requireActivity().isFinishing());
    }

    @Test
    public void withoutNetworkTheEmptyPageShowsThenTheNetworkComesBackAndAPullLoadsTheServersHome() throws Exception {
        // a first start: nothing cached by an earlier test of this process
        NetworkCallbacks.forgetEarlierApplications();
        // Banners, groups and cards are removed from the database, so no cached home can hide the
        // empty page.
        DaoManager.getInstance().getBannersDao().clearBanners();
        DaoManager.getInstance().getGroupCardDao().getDaoSession().ifPresent(session -> {
            session.deleteAll(GroupEntity.class);
            session.deleteAll(CardEntity.class);
        });
        // A capabilities object with no transport and no validation makes the home tab show its
        // no-network layout.
        NetworkCallbacks.report(ShadowNetworkCapabilities.newInstance());
        HomeFragment home = startHome();
        View noNet = home.requireView().findViewById(R.id.layout_noNet);
        assertTrue(noNet.isShown());

        // the network comes back while the server is still down
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
        await(() -> !noNet.isShown());
        assertFalse(noNet.isShown());
        // The network alone brings no content while the server is down, so the no-network layout
        // goes but nothing is loaded.
        assertNull(find(home.requireView(), "Recommended"));

        ContentServer.start(0);
        View refresh = home.requireView().findViewById(R.id.rs_container);
        long now = SystemClock.uptimeMillis();
        // A synthetic pull: press at y 10, then seven moves down in 100-pixel steps from 60 to
        // 660, then release at 660, all with one time stamp.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 660; y += 100) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 660, 0));
        await(() -> find(home.requireView(), "Recommended") != null);
        assertNotNull(find(home.requireView(), "Recommended"));
    }
}
