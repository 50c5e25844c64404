/*
 * Supplies a public key for a service tag and makes a random 16-character work key encrypted with
 * it. fetchPublicKey looks for the key, its version and its refresh timing first in fields on
 * ConfigCenter's device info and then in preferences. It returns the cached key while the interval
 * has not run out; otherwise it asks the server for new keys, stores both keys in preferences and
 * in memory, and returns the one for the key type. updateWorkKey calls it under the instance lock
 * and keeps the raw key, the encrypted key and their creation time in one entry shared through the
 * singleton.
 */
package com.huawei.hianalytics.config;

import android.text.TextUtils;

import com.huawei.hianalytics.AppConfigRecord;
import com.huawei.hianalytics.ConfigCenter;
import com.huawei.hianalytics.ConfigProvider;
import com.huawei.hianalytics.DeviceInfo2;
import com.huawei.hianalytics.PreferenceStore;
import com.huawei.hianalytics.TagConfig;
import com.huawei.hianalytics.core.transport.net.HttpTransportHandler;
import com.huawei.hianalytics.core.transport.net.HttpResult;
import com.huawei.hianalytics.util.crypto.RandomUtil;
import com.huawei.hianalytics.util.crypto.RsaUtil;
import com.huawei.hianalytics.util.log.HiLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ability.install.AppUtils;
import com.huawei.android.tips.common.report.bd.BdEventHelper;

public class PublicKeyManager {
    private static PublicKeyManager instance = new PublicKeyManager();
    /**
     * The only entry that getEncryptedKey and getRawKey read; a timestamp of 0 means no work key
     * has been made yet.
     */
    private WorkKeyEntry entry = new WorkKeyEntry();

    // returns the cached public key while it is still valid, otherwise requests a new one from the server
    private String fetchPublicKey(String tagName, String keyType) {
        ConfigProvider config = (ConfigProvider) ConfigCache.getInstance().getConfig();
        String version = ConfigCenter.getInstance().deviceInfo.publicKeyVersion;
        // Each value is loaded lazily: an empty in-memory field is filled from preferences and
        // written back, so later calls skip the preference read.
        if (TextUtils.isEmpty(version)) {
            version = PreferenceStore.getString("Privacy_MY", "public_key_version", "");
            ConfigCenter.getInstance().deviceInfo.publicKeyVersion = version;
        }
        String pubKey = null;
        // Only keyType "maint" uses the maint key slot; any other value, null included, uses the
        // oper slot. A stored key is decrypted with the keystore-backed AES-GCM helper under the
        // same alias used when it was saved.
        if ("maint".equals(keyType)) {
            pubKey = ConfigCenter.getInstance().deviceInfo.maintPublicKey;
            if (TextUtils.isEmpty(pubKey)) {
                pubKey = com.huawei.secure.android.common.encrypt.keystore.KeyStoreAesGcm.decrypt("HiAnalytics_Sdk_Public_Sp_Key",
                        PreferenceStore.getString("Privacy_MY", "public_key_maint", ""));
                ConfigCenter.getInstance().deviceInfo.maintPublicKey = pubKey;
            }
        } else {
            pubKey = ConfigCenter.getInstance().deviceInfo.operPublicKey;
            if (TextUtils.isEmpty(pubKey)) {
                pubKey = com.huawei.secure.android.common.encrypt.keystore.KeyStoreAesGcm.decrypt("HiAnalytics_Sdk_Public_Sp_Key",
                        PreferenceStore.getString("Privacy_MY", "public_key_oper", ""));
                ConfigCenter.getInstance().deviceInfo.operPublicKey = pubKey;
            }
        }
        // The cache is considered only when both a key and a version are present; otherwise the
        // code goes straight to the network request.
        if (pubKey != null && !TextUtils.isEmpty(pubKey) && !TextUtils.isEmpty(version)) {
            String timeInterval = ConfigCenter.getInstance().deviceInfo.timeInterval;
            if (TextUtils.isEmpty(timeInterval)) {
                timeInterval = PreferenceStore.getString("Privacy_MY", "public_key_time_interval", "");
                ConfigCenter.getInstance().deviceInfo.timeInterval = timeInterval;
            }
            String lastUpdateTime = ConfigCenter.getInstance().deviceInfo.lastUpdateTime;
            if (TextUtils.isEmpty(lastUpdateTime)) {
                lastUpdateTime = PreferenceStore.getString("Privacy_MY", "public_key_time_last", "");
                ConfigCenter.getInstance().deviceInfo.lastUpdateTime = lastUpdateTime;
            }
            int code;
            // A code of 0 means the cached key is still fresh and 1 means it must be refreshed. A
            // missing or unparsable interval or last time forces a refresh.
            if (TextUtils.isEmpty(timeInterval) || TextUtils.isEmpty(lastUpdateTime)) {
                code = 1;
            } else {
                try {
                    int interval = Integer.parseInt(timeInterval);
                    long lastTime = Long.parseLong(lastUpdateTime);
                    // The interval is compared with a millisecond difference. For example, an
                    // interval of "3600000" and a last time of 1000000 keep the key fresh until
                    // the clock passes 4600000; a last time in the future gives a negative
                    // difference and also counts as fresh.
                    if (System.currentTimeMillis() - lastTime <= interval) {
                        code = 0;
                    } else {
                        code = 1;
                    }
                } catch (NumberFormatException e) {
                    HiLog.error("GetPublicKey", BdEventHelper.create("checkCachePubKey NumberFormatException :")
                            .append(e.getMessage()).toString());
                    code = 1;
                }
            }
            if (code == 0) {
                return pubKey;
            }
        }
        Object url = null;
        String appId = null;

        // With no tag config the server URL is empty, so the request URL is only the path and
        // query.
        TagConfig configItem = AppUtils.getAnalyticsConfigItem(tagName, keyType);
        if (configItem != null) {
            url = configItem.serverUrl;
        } else {
            url = "";
        }
        String getPubKeyUrl = "{url}/getPublicKey?keytype=2".replace("{url}", url.toString());
        String[] urls = new String[]{getPubKeyUrl};
        HttpTransportHandler transport = new HttpTransportHandler();
        transport.setUrls(urls);
        AppConfigRecord record = ConfigCenter.getInstance().getAppConfig(tagName);
        if (null != record) {
            appId = record.appId;
        } else {
            appId = "";
        }
        // The App-Id header comes from the tag's app config record. If that is missing or empty,
        // the device info's override app id is used when set, and its plain app id otherwise.
        if (TextUtils.isEmpty(appId)) {
            DeviceInfo2 info = ConfigCenter.getInstance().deviceInfo;
            appId = TextUtils.isEmpty(info.appIdOverride) ? info.appId : info.appIdOverride;
        }
        Map httpHeaders = new HashMap();
        Map configItemPro = null;
        TagConfig statusConfig = AppUtils.getAnalyticsConfigItem(tagName, keyType);
        if (null != statusConfig) {
            configItemPro = statusConfig.customProperties;
        }

        // From the tag's custom properties, only an "x-hasdk-pkg" entry with exactly the accepted
        // value is copied into the headers; all other properties are ignored.
        if (configItemPro != null) {
            for (Object o : configItemPro.entrySet()) {
                Map.Entry key = (Map.Entry) o;
                if ("x-hasdk-pkg".equals(key.getKey()) && "com.huawei.hms.analytics".equals(key.getValue())) {
                    httpHeaders.put(key.getKey(), key.getValue());
                }
            }
        }

        httpHeaders.put("App-Id", appId);
        transport.setHeaders(httpHeaders);
        // The request is sent with an empty body. The config source in ConfigCache must be a
        // non-null ConfigProvider, because of the earlier cast and the getProtocols call here.
        byte[] biPubKey = new byte[0];
        transport.setData(biPubKey);
        transport.setOptions(AppUtils.getHianalyticsContext(), config.getProtocols(), "", true);
        HttpResult hsdkResponse = null;
        // An exception from execute is logged and handled like a null response, which leaves all
        // cached values as they were.
        try {
            hsdkResponse = transport.execute();
        } catch (Exception e) {
            HiLog.error("GetPublicKey", BdEventHelper.create("get pubKey response Exception :")
                    .append(e.getMessage()).toString());
        }
        if (hsdkResponse != null) {
            // Only a 200 response with a non-empty body changes anything; other codes, empty
            // bodies and JSON errors are only logged.
            if (hsdkResponse.getCode() == 200) {
                if (!TextUtils.isEmpty(hsdkResponse.getBody())) {
                    try {
                        JSONObject json = new JSONObject(hsdkResponse.getBody());
                        // optString gives an empty string for an absent field, so a response
                        // without a key still overwrites the stored key with an encrypted empty
                        // value.
                        String operPublicKey = json.optString("publicKey");
                        String maintPublicKey = json.optString("publicKeyOM");
                        String publicKeyVersion = json.optString("pubkey_version");
                        // The refresh time is taken from the local clock when the response is
                        // parsed, and it starts the next freshness window.
                        String lastUpdateTime = System.currentTimeMillis() + "";
                        String publicKeyTimeInterval = json.optString("timeInterval");
                        PreferenceStore.putString("Privacy_MY", "public_key_oper",
                                com.huawei.secure.android.common.encrypt.keystore.KeyStoreAesGcm.encrypt("HiAnalytics_Sdk_Public_Sp_Key", operPublicKey));
                        PreferenceStore.putString("Privacy_MY", "public_key_maint",
                                com.huawei.secure.android.common.encrypt.keystore.KeyStoreAesGcm.encrypt("HiAnalytics_Sdk_Public_Sp_Key", maintPublicKey));
                        PreferenceStore.putString("Privacy_MY", "public_key_time_interval", publicKeyTimeInterval);
                        PreferenceStore.putString("Privacy_MY", "public_key_time_last", lastUpdateTime);
                        PreferenceStore.putString("Privacy_MY", "public_key_version", publicKeyVersion);
                        ConfigCenter.getInstance().deviceInfo.operPublicKey = operPublicKey;
                        ConfigCenter.getInstance().deviceInfo.maintPublicKey = maintPublicKey;
                        ConfigCenter.getInstance().deviceInfo.publicKeyVersion = publicKeyVersion;
                        ConfigCenter.getInstance().deviceInfo.lastUpdateTime = lastUpdateTime;
                        ConfigCenter.getInstance().deviceInfo.timeInterval = publicKeyTimeInterval;
                        if ("maint".equals(keyType)) {
                            AppUtils.sCachedValue = maintPublicKey;
                        } else {
                            AppUtils.sCachedValue = operPublicKey;
                        }
                        HiLog.info("GetPublicKey", "get pubKey success");
                    } catch (JSONException e) {
                        HiLog.error("GetPublicKey", BdEventHelper.create("get pubKey parse json JSONException :")
                                .append(e.getMessage()).toString());
                    }
                }
            } else {
                HiLog.error("GetPublicKey", BdEventHelper.create("get pubKey fail HttpCode :")
                        .append(hsdkResponse.getCode()).toString());
            }
        } else {
            HiLog.error("GetPublicKey", "get pubKey response is null");
        }

        // The result is read again from the in-memory fields, so after a failed request it is
        // whatever was cached before: possibly an expired key, or an empty one.
        pubKey = "maint".equals(keyType) ? ConfigCenter.getInstance().deviceInfo.maintPublicKey
                : ConfigCenter.getInstance().deviceInfo.operPublicKey;
        return pubKey;
    }

    /**
     * The privateKey argument receives the RSA-encrypted work key. All three fields are
     * overwritten together.
     */
    private void saveWorkKey(String privateKey, String workKey, long timeStamp) {
        this.entry.encryptedKey = privateKey;
        this.entry.rawKey = workKey;
        this.entry.timestamp = timeStamp;
    }

    public static PublicKeyManager getInstance() {
        return instance;
    }

    /**
     * Returns null until updateWorkKey has stored a first work key.
     */
    public String getEncryptedKey() {
        return this.entry.encryptedKey;
    }

    /**
     * Synchronized so two callers cannot both see an old timestamp and make different work keys.
     * The public key is fetched on every call, even when the current work key is kept. A work key
     * made at 1000 ms is reused until the clock passes 43201000 ms. Without a public key, the
     * existing work key, or its absence, stays unchanged.
     */
    public synchronized void updateWorkKey(String tagName, String keyType) {
        long keyTimeStamp = this.entry.timestamp;
        String publicKey = this.fetchPublicKey(tagName, keyType);
        if (publicKey != null && !publicKey.isEmpty()) {
            String key;
            long now;
            // A zero timestamp means there is no work key yet, so one is made regardless of age.
            if (keyTimeStamp == 0L) {
                now = System.currentTimeMillis();
                key = RandomUtil.randomString(16);
                this.saveWorkKey(RsaUtil.encrypt(publicKey, key), key, now);
            } else {
                now = System.currentTimeMillis();
                // the work key is renewed after 12 hours
                if (now - keyTimeStamp > 43200000L) {
                    key = RandomUtil.randomString(16);
                    this.saveWorkKey(RsaUtil.encrypt(publicKey, key), key, now);
                }
            }
        } else {
            HiLog.error("WorkKeyHandler", "get rsa pubkey config error");
        }

    }

    public String getRawKey() {
        return this.entry.rawKey;
    }

    class WorkKeyEntry {
        String encryptedKey;
        String rawKey;
        long timestamp = 0L;

        WorkKeyEntry() {
        }
    }
}
