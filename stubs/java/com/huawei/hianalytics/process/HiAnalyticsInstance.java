// Stand-in: the HiAnalytics framework's instance of one service tag. It keeps the tag's events and
// uploads them through the app's own SDK classes: SdkConfigProvider and DeviceInfoProcessor build the
// header and device block, PublicKeyManager gives the work key (AES-GCM body, key RSA-encrypted for the
// collector), SendTask posts and then deletes or caches (CipherUtil, StorageHandler) the events.
package com.huawei.hianalytics.process;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.hianalytics.AppConfig;
import com.huawei.hianalytics.AppConfigRecord;
import com.huawei.hianalytics.ConfigCenter;
import com.huawei.hianalytics.ConfigProvider;
import com.huawei.hianalytics.ConfigStore;
import com.huawei.hianalytics.ContextHolder;
import com.huawei.hianalytics.DeviceInfo2;
import com.huawei.hianalytics.SdkConfigProvider;
import com.huawei.hianalytics.StorageHandler;
import com.huawei.hianalytics.SystemInfo;
import com.huawei.hianalytics.TagConfig;
import com.huawei.hianalytics.common.event.ResultCallback;
import com.huawei.hianalytics.config.ConfigCache;
import com.huawei.hianalytics.config.PublicKeyManager;
import com.huawei.hianalytics.crypto.CipherUtil;
import com.huawei.hianalytics.crypto.SendTask;
import com.huawei.hianalytics.framework.config.ICollector;
import com.huawei.hianalytics.framework.config.ServiceConfig;
import com.huawei.hianalytics.framework.policy.IStoragePolicy;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ability.install.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HiAnalyticsInstance {
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final String tag;
    private final Map<String, List<ResultCallback>> pending = new HashMap<>();

    HiAnalyticsInstance(String tag) {
        this.tag = tag;
    }

    private static String typeName(int type) {
        return type == 1 ? "maint" : "oper";
    }

    public void onEvent(int type, String eventId, LinkedHashMap<String, String> params) {
        String typeName = typeName(type);
        if (!new SdkConfigProvider(tag).isReportEnabled(typeName)) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventId);
            event.put("properties", new JSONObject(params));
            event.put("recordtime", System.currentTimeMillis());
        } catch (JSONException e) {
            return;
        }
        synchronized (pending) {
            pending.computeIfAbsent(typeName, key -> new ArrayList<>())
                .add(new ResultCallback(null, tag, typeName, event.toString()));
        }
    }

    public void onReport(int type) {
        String typeName = typeName(type);
        List<ResultCallback> fresh;
        synchronized (pending) {
            List<ResultCallback> list = pending.remove(typeName);
            fresh = list == null ? Collections.emptyList() : list;
        }
        EXECUTOR.execute(() -> {
            StorageHandler storage = AppUtils.getStorageHandler(tag);
            if (storage != null) {
                // cached events stay encrypted in the database and are deleted after a good upload
                send(typeName, storage.readEvents(tag, typeName), false);
            }
            send(typeName, fresh, true);
        });
    }

    private void send(String typeName, List<ResultCallback> events, boolean fresh) {
        if (events.isEmpty()) {
            return;
        }
        PublicKeyManager keys = PublicKeyManager.getInstance();
        keys.updateWorkKey(tag, typeName);
        String workKey = keys.getRawKey();
        if (TextUtils.isEmpty(workKey)) {
            if (fresh) {
                synchronized (pending) {
                    pending.computeIfAbsent(typeName, key -> new ArrayList<>()).addAll(0, events);
                }
            }
            return;
        }
        try {
            SdkConfigProvider sdk = new SdkConfigProvider(tag);
            JSONArray list = new JSONArray();
            for (ResultCallback event : events) {
                String payload = fresh ? event.getPayload()
                    : CipherUtil.decrypt(event.getPayload(), ConfigCache.getInstance().getConfig());
                // a payload sealed with a local key that is gone can't be read; it is dropped with the batch
                if (!payload.isEmpty()) {
                    list.put(new JSONObject(payload));
                }
            }
            JSONObject body = new JSONObject();
            ICollector header = (ICollector) sdk.createEventSettings(typeName, toJson(sdk.getSystemInfo(typeName, "")));
            body.put("header", header.collect(null, 0));
            body.put("device", sdk.getDeviceInfoProcessor(typeName).encode(null));
            body.put("event", list);
            SendTask task = new SendTask(encrypt(body.toString(), workKey), tag, typeName,
                UUID.randomUUID().toString().replace("-", ""), events);
            task.setCacheEnabled(fresh && sdk.isPersistEnabled(typeName));
            task.run();
        } catch (JSONException | GeneralSecurityException e) {
            // a payload that can't be read or sealed is dropped with its batch
        }
    }

    private static byte[] encrypt(String text, String hexKey) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AppUtils.hexStringToBytes(hexKey), "AES"),
            new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return (AppUtils.bytesToHex(iv) + AppUtils.bytesToHex(sealed)).getBytes(StandardCharsets.UTF_8);
    }

    private static JSONObject toJson(SystemInfo info) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("appid", info.appId);
        json.put("version", info.appVersion);
        json.put("app_name", info.appName);
        json.put("channel", info.channel);
        json.put("model", info.model);
        json.put("os", info.osName);
        json.put("os_ver", info.osVersion);
        json.put("rom_ver", info.romVersion);
        json.put("emui_ver", info.emuiVersion);
        json.put("sdk_name", info.sdkName);
        json.put("sdk_ver", info.sdkVersion);
        json.put("lang", info.language);
        json.put("mcc", info.mcc);
        json.put("mnc", info.mnc);
        json.put("screen", info.screenWidth + "x" + info.screenHeight);
        return json;
    }

    public static class Builder {
        private final Context context;
        private HiAnalyticsConfig operConf;
        private HiAnalyticsConfig maintConf;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setOperConf(HiAnalyticsConfig config) {
            operConf = config;
            return this;
        }

        public Builder setMaintConf(HiAnalyticsConfig config) {
            maintConf = config;
            return this;
        }

        public HiAnalyticsInstance refresh(String tag) {
            DeviceInfo2 shared = ConfigCenter.getInstance().deviceInfo;
            shared.context = context;
            shared.tag = tag;
            shared.appId = context.getPackageName();
            ContextHolder.getInstance().context = context;
            AppConfigRecord record = new AppConfigRecord();
            record.appId = context.getPackageName();
            record.appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                record.appVersion = info.versionName;
                shared.appVersion = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                record.appVersion = "";
            }
            putTagConfig(record, "oper", operConf);
            putTagConfig(record, "maint", maintConf);
            ConfigCenter.getInstance().putAppConfig(tag, record);
            SdkConfigProvider sdk = new SdkConfigProvider(tag);
            ServiceConfig service = new ServiceConfig() {
                @Override
                public String getAppId() {
                    return record.appId;
                }

                @Override
                public String[] getUrls(String type) {
                    return sdk.getUrls(type);
                }

                @Override
                public Map<String, String> getHeaders(String type) {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Work-Key", PublicKeyManager.getInstance().getEncryptedKey());
                    return headers;
                }

                @Override
                public Sender getSender() {
                    return (data, headers, serviceTag) -> ConfigStore.getInstance().send(data, headers, "preload_url_tag");
                }
            };
            IStoragePolicy policy = (type, eventType) -> type == IStoragePolicy.PolicyType.STORAGELENGTH
                && context.getDatabasePath("hianalytics_event.db").length() > 5 * 1024 * 1024;
            ConfigCache.getInstance().register(tag, service, new ConfigProvider(), new AppConfig(), policy);
            return HiAnalyticsManager.INSTANCES.computeIfAbsent(tag, HiAnalyticsInstance::new);
        }

        private static void putTagConfig(AppConfigRecord record, String type, HiAnalyticsConfig config) {
            if (config == null) {
                return;
            }
            TagConfig tagConfig = new TagConfig();
            // paths are appended as "{url}/...", so a trailing slash of the collector address is dropped
            tagConfig.serverUrl = config.collectUrl == null ? null : config.collectUrl.replaceAll("/+$", "");
            tagConfig.simInfoEnabled = config.enableMccMnc;
            tagConfig.cacheEnabled = true;
            record.tagConfigs.put(type, tagConfig);
        }
    }
}
