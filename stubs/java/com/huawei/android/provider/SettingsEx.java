// Stand-in: the phone maker's per-user settings API, on Android's secure settings of this user.
package com.huawei.android.provider;

import android.content.ContentResolver;
import android.provider.Settings;

public final class SettingsEx {
    private SettingsEx() {
    }

    /**
     * userId is ignored, so the calling user's settings are used, not the given user's.
     */
    public static final class Secure {
        private Secure() {
        }

        public static boolean putIntForUser(ContentResolver resolver, String name, int value, int userId) {
            return Settings.Secure.putInt(resolver, name, value);
        }

        public static int getIntForUser(ContentResolver resolver, String name, int defaultValue, int userId) {
            return Settings.Secure.getInt(resolver, name, defaultValue);
        }

        public static String getStringForUser(ContentResolver resolver, String name, int userId) {
            return Settings.Secure.getString(resolver, name);
        }
    }
}
