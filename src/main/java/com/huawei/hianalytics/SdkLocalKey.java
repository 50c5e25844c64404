package com.huawei.hianalytics;

import android.text.TextUtils;

import com.huawei.hianalytics.util.crypto.RandomUtil;

/**
 * The local key of the SDK (32 hex digits) with which cached event payloads are encrypted. It is
 * kept encrypted in the "Privacy_MY" preferences and made on first use.
 */
public class SdkLocalKey {
    private static final String KEY_ALIAS = "HiAnalytics_Sdk_Local_Key";
    private static final SdkLocalKey INSTANCE = new SdkLocalKey();

    private String appId;

    public static SdkLocalKey getInstance() {
        return INSTANCE;
    }

    public synchronized String getAppId() {
        if (TextUtils.isEmpty(appId)) {
            String stored = PreferenceStore.getString("Privacy_MY", "local_key", "");
            appId = TextUtils.isEmpty(stored) ? ""
                    : com.huawei.secure.android.common.encrypt.keystore.KeyStoreAesGcm.decrypt(KEY_ALIAS, stored);
            if (TextUtils.isEmpty(appId)) {
                String key = RandomUtil.randomString(16);
                save(encrypt(key));
                appId = key;
            }
        }
        return appId;
    }

    public String encrypt(String key) {
        return com.huawei.secure.android.common.encrypt.keystore.KeyStoreAesGcm.encrypt(KEY_ALIAS, key);
    }

    /**
     * Stores a new encrypted key and the time it was made; the next getAppId reads it.
     */
    public synchronized void save(String encryptedKey) {
        PreferenceStore.putString("Privacy_MY", "local_key", encryptedKey);
        PreferenceStore.putLong("Privacy_MY", "flashKeyTime", System.currentTimeMillis());
        appId = null;
    }
}
