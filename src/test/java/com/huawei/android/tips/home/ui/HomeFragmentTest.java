package com.huawei.android.tips.home.ui;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.tipsove.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.ContentServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /** The statement agreed and a validated Wi-Fi network. */
    @Before
    public void agreedAndOnline() {
        AuthorizationPrefs.saveConfirmStatement(true);
        RuntimeFlags.setEnabled(true);
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static HomeFragment startHome() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
    }

    @Test
    public void homeShowsServerBannersAndGroupsThenTheCacheWithoutServer() throws Exception {
        ContentServer.start(0);
        HomeFragment home = startHome();
        await(() -> shows(home.requireView(), "Recommended") && home.banner.getContentDescription() != null);
        String firstBanner = String.valueOf(home.banner.getContentDescription());
        assertTrue(firstBanner, Arrays.asList("Make the battery last longer", "Sharper night photos",
            "Keep your data private").contains(firstBanner));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotEquals(firstBanner, String.valueOf(home.banner.getContentDescription()));

        ContentServer.stop();
        HomeFragment secondStart = startHome();
        await(() -> shows(secondStart.requireView(), "Recommended"));
        assertTrue(shows(secondStart.requireView(), "Recommended"));
    }
}
