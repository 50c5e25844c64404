package com.huawei.android.tips.base.utils;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Test support: the app registers its network callback once a process, and Robolectric gives each
 * test a new application in the same process.
 */
public final class NetworkCallbacks {
    private NetworkCallbacks() {
    }

    /** Forgets the callback and listeners of an earlier test's application, as a new process would. */
    public static void forgetEarlierApplications() {
        NetUtils.listenerMap.clear();
        NetUtils.networkCallback = null;
        NetUtils.canRegister.set(true);
    }

    /** A validated Wi-Fi network. */
    public static NetworkCapabilities validatedWifi() {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        return capabilities;
    }

    /** The active network now has these capabilities, told to every registered callback. */
    public static void report(NetworkCapabilities capabilities) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(manager.getActiveNetwork(), capabilities);
        }
    }
}
