/*
 * Uploads one batch of serialized event data for a service tag and event type, then updates the
 * local event store according to the HTTP result. For type "preins" with no known upload
 * addresses, run first reads base URIs from an asset config file. It then asks a server for upload
 * addresses using the device's customization version and stores any it gets in ConfigCenter's
 * deviceInfo, ConfigStore and preferences. The send goes either through the service config's own
 * sender or through an HttpTransportHandler fed by buildUrls and buildHeaders, with exceptions
 * mapped to negative result codes. Afterwards, depending on cacheEnabled, sent events are deleted
 * (with a possible key rotation) or re-encrypted and stored again, so setConfig and
 * setCacheEnabled should be called before run.
 */
package com.huawei.hianalytics.crypto;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hianalytics.ConfigCenter;
import com.huawei.hianalytics.ConfigProvider;
import com.huawei.hianalytics.SdkLocalKey;
import com.huawei.hianalytics.PreferenceStore;
import com.huawei.hianalytics.StorageHandler;
import com.huawei.hianalytics.StreamUtil;
import com.huawei.hianalytics.UrlTemplates;
import com.huawei.hianalytics.UrlUtil;
import com.huawei.hianalytics.ConfigStore;
import com.huawei.hianalytics.config.ConfigCache;
import com.huawei.hianalytics.core.transport.net.HttpResult;
import com.huawei.hianalytics.core.transport.net.HttpTransportHandler;
import com.huawei.hianalytics.framework.config.ConfigListener;
import com.huawei.hianalytics.framework.config.ConfigSource;
import com.huawei.hianalytics.framework.config.ServiceConfig;
import com.huawei.hianalytics.framework.policy.IStoragePolicy;
import com.huawei.hianalytics.util.crypto.RandomUtil;
import com.huawei.hianalytics.util.log.HiLog;
import com.huawei.hianalytics.common.event.ResultCallback;
import com.huawei.hianalytics.util.DeviceUtil;
import com.huawei.android.tips.common.report.bd.BdEventHelper;
import ability.install.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable, so each instance carries one batch and is meant to be run once on a worker thread.
 */
public class SendTask implements Runnable {
    private byte[] data;
    private String tag;
    private String type;
    private String requestId;
    /**
     * Stored records that make up this batch; they are deleted after a successful send or
     * re-cached after a failed one.
     */
    private List<ResultCallback> events;
    /**
     * Used only as the key material source for CipherUtil.encrypt when re-caching; it is not the
     * local ConfigSource named config inside run.
     */
    private ConfigListener config;
    /**
     * Selects the post-send branch: false deletes events on success, true re-caches them on
     * failure.
     */
    private boolean cacheEnabled;
    
    /**
     * data is cloned, so it must not be null; type picks the URL path and the preins discovery
     * flow, and tag selects the service config, storage handler and storage policy.
     */
    public SendTask(
        byte[] data,
        String tag,
        String type,
        String requestId,
        List<ResultCallback> events) {
        this.data = (byte[]) data.clone(); // copy of data
        this.tag = tag;
        this.requestId = requestId;
        this.type = type;
        this.events = events;
        
    }

    /**
     * Reads the stored key timestamp from "analytics_key", falling back to "Privacy_MY" when
     * absent; if found in "analytics_key", that preference file is cleared after reading. When no
     * timestamp exists at all, oldTime stays -1, so the age test below is true.
     */
    private void checkKeyExpiry(StorageHandler storageHandler) {
        long oldTime = PreferenceStore.getLong("analytics_key", "flashKeyTime", -1L);
        if(oldTime == -1L) {
            oldTime = PreferenceStore.getLong("Privacy_MY", "flashKeyTime", -1L);
        } else {
             PreferenceStore.clear(AppUtils.getHianalyticsContext(), "analytics_key");
        }
        // 15 days is 15 * 24 * 3600 * 1000 = 1,296,000,000 ms; a new key is made only when that
        // age is exceeded and the event table is empty.
        if((System.currentTimeMillis() - oldTime > 15 * 24 * 3600 * 1000L)
                && storageHandler.daoManager.daoSession.getEventDao().loadAll().size() == 0) {
            String tmpKey = RandomUtil.randomString(16);
            SdkLocalKey appInfo = SdkLocalKey.getInstance();
            if (!TextUtils.isEmpty(tmpKey)) {
                // The random 16-character string is encrypted and saved through SdkLocalKey, after
                // which the cache table is wiped.
                appInfo.save(appInfo.encrypt(tmpKey));
            }
            storageHandler.daoManager.daoSession.getCacheDao().deleteAll();
        }
    }

    /**
     * Stores one event, first making room when limits are hit; the event is dropped only when no
     * storage policy exists for the tag.
     */
    private void cacheEvent(StorageHandler storageHandler, ResultCallback event) {
        IStoragePolicy policy = AppUtils.getStoragePolicy(tag);
        if (policy == null) {
            HiLog.warn("SendTask", "cache failed , storageHandler is null!，TAG : %s,TYPE: %s ", new Object[] {tag, type});
            return;
        }
        String dataType = type;
        // When the policy reports the length limit for this type, the whole store is cleared
        // before inserting.
        if (policy.checkPolicy(IStoragePolicy.PolicyType.STORAGELENGTH, dataType)) {
            HiLog.warn("SendTask", "cache failed , db file reach max limited length,clear db file，TAG : %s,TYPE: %s ", new Object[] {tag, type});
            storageHandler.clearAll();
            storageHandler.daoManager.daoSession.getEventDao().insert(event);
            return;
        }
        long dbSize = storageHandler.getDbSize(tag);
        if (dbSize == 0) {
            storageHandler.daoManager.daoSession.getEventDao().insert(event);
            return;
        }
        // Example: a size of 5001 deletes the tag's data and then inserts, while 5000 falls
        // through to a plain insert.
        if (dbSize > 5 * 1000) {
            HiLog.warn("SendTask", "cache failed , db file reach max limited size,clear db file，TAG : %s,TYPE: %s ", new Object[] {tag, type});
            storageHandler.deleteDb(tag);
            storageHandler.daoManager.daoSession.getEventDao().insert(event);
            return;
        }
        storageHandler.daoManager.daoSession.getEventDao().insert(event);
    }

    /**
     * Takes the service config's base URLs for this type and writes the full endpoint back into
     * that same array. Example: type "maint" turns base B into B/common/hmshimaintqrt. Any type
     * not listed gets the oper path.
     */
    private String[] buildUrls() {
        String[] urls = ConfigCache.getInstance().getServiceConfig(tag).getUrls(type);

        for (int i = 0; i < urls.length; i++) {
            if ("oper".equals(type))
                urls[i] = "{url}/common/hmshioperqrt".replace("{url}", urls[i]);
            else if ("maint".equals(type))
                urls[i] = "{url}/common/hmshimaintqrt".replace("{url}", urls[i]);
            else if ("diffprivacy".equals(type))
                urls[i] = "{url}/common/common2".replace("{url}", urls[i]);
            else if ("preins".equals(type))
                urls[i] = "{url}/common/hmshioperbatch".replace("{url}", urls[i]);
            else
                urls[i] = "{url}/common/hmshioperqrt".replace("{url}", urls[i]);
        }

        return urls;
    }

    /**
     * Builds the request headers from app, SDK and device identity plus the request id. The
     * per-type headers from the service config are added last, so they replace any fixed header
     * with the same key.
     */
    private Map<String, String> buildHeaders() {
        ServiceConfig serviceConfig = ConfigCache.getInstance().getServiceConfig(tag);
        String requestId = this.requestId;

        // App-id
        ServiceConfig service = ConfigCache.getInstance().getServiceConfig(tag);

        //设备信息和应用信息
        String version = ConfigCenter.getInstance().deviceInfo.appVersion;
        String deviceType = Build.MODEL;

        //拼接Map
        Map<String, String> header = new HashMap<>();
        header.put("App-Id", service.getAppId());
        header.put("App-Ver", version);
        header.put("Sdk-Name", "hianalytics"); // SDK类型的标识默认hianalytics
        header.put("Sdk-Ver", "3.0.1.501"); // sdk版本

        header.put("Device-Type", deviceType); // 设备型号
        header.put("servicetag", tag);
        HiLog.debug("SendTask", "sendData RequestId : " + requestId + ",TAG : %s,TYPE: %s ", new Object[] {tag, type});
        header.put("Request-Id", requestId);
        Map<String, String> headers = serviceConfig.getHeaders(type);
        if (headers != null) {
            header.putAll(headers);
        }
        return header;
    }

    public void setConfig(ConfigListener _config) {
        config = _config;
    }

    public void setCacheEnabled(boolean _cacheEnabled) {
        cacheEnabled = _cacheEnabled;
    }

    /**
     * Runs address discovery when needed, sends the data, and then updates the cache from the
     * result code; the finally block logs the outcome in every case.
     */
    @Override
    public void run() {
        HiLog.debug("SendTask", "send data running，TAG: %s,TYPE: %s", new Object[] {tag, type});
        System.currentTimeMillis();

        ConfigSource config = ConfigCache.getInstance().getConfig();
        // Discovery is attempted only for "preins" and only while no upload URLs are known; the
        // clone is used just to read the length.
        if ("preins".equals(type) && ConfigCenter.getInstance().deviceInfo.preUploadUrls.clone().length == 0) {
            String msg = "upload url now : preins ,reqID:" + requestId + "，TAG: %s,TYPE: %s";
            HiLog.info("SendTask", msg, new Object[] {tag, type});
            // needUploadUrl stays true until discovery succeeds, so later preins tasks keep
            // retrying.
            if (ConfigCenter.getInstance().deviceInfo.needUploadUrl) {
                // preset base uris from the assets config file
                Context context = AppUtils.getHianalyticsContext();
                List<String> preBaseUris;
                if (context != null) {
                    InputStream stream = null;
                    try {
                        stream = context.getResources().getAssets().open("hianalytics_config");
                        String content = StreamUtil.readString(stream, 2048);
                        JSONArray jsonArray = new JSONObject(content).getJSONArray("base_uri");
                        // getJSONArray throws a JSONException when "base_uri" is missing or not an
                        // array, which lands in the JSON catch below.
                        if (jsonArray == null) {
                            HiLog.warnMessage("Config", "not found base_uri");
                            preBaseUris = new ArrayList<>();
                        } else {
                            int length = jsonArray.length();
                            // Accepts 1 to 13 entries; any other count yields an empty list, and
                            // invalid entries inside an accepted list are skipped.
                            if (length != 0 && length <= 13) {
                                preBaseUris = new ArrayList<>();
                                for (int i = 0; i < length; i++) {
                                    String uri = jsonArray.optString(i, "");
                                    if (UrlUtil.isValid(uri)) {
                                        preBaseUris.add(uri);
                                    }
                                }
                            } else {
                                HiLog.warnMessage("Config", "preBaseUri config is error,Number error of URI");
                                preBaseUris = new ArrayList<>();
                            }
                        }
                    } catch (IOException e) {
                        HiLog.warnMessage("Config", "read preBaseUri error,the file is corrupted");
                        preBaseUris = new ArrayList<>();
                    } catch (JSONException e) {
                        HiLog.warnMessage("Config", "preBaseUri config is no json");
                        preBaseUris = new ArrayList<>();
                    } catch (Exception e) {
                        HiLog.warnMessage("Config", "preBaseUri config other exception");
                        preBaseUris = new ArrayList<>();
                    } finally {
                        StreamUtil.closeQuietly(stream);
                    }
                } else {
                    preBaseUris = new ArrayList<>();
                }
                // ConfigStore.send later looks up its target URLs by this tag, so the expanded
                // list must be saved first; each base gets "/getServerInfoWithBackup" appended.
                ConfigStore.getInstance().save("pre_report_url_tag",
                        UrlTemplates.expandUrls(preBaseUris, "{url}/getServerInfoWithBackup"));
                // With no customization version, no query is made and the preins send below finds
                // no URLs.
                String systemCXX = DeviceUtil.getSystemCXX("ro.product.CustCVersion", "");
                HiLog.infoFormat("ServerAddrGetTask", "cust version: %s", new Object[] {systemCXX});
                if (!TextUtils.isEmpty(systemCXX)) {
                    // ask the server for the upload addresses of this country version
                    try {
                        JSONObject request = new JSONObject();
                        request.put("isoCode", systemCXX);
                        // The request body is {"isoCode": value} encoded as UTF-8.
                        byte[] bytes = request.toString().getBytes("UTF-8");
                        HttpResult response = ConfigStore.getInstance().send(bytes, null, "pre_report_url_tag");
                        // On 404 the same body is sent again to the "/getServerInfo" endpoint
                        // under a separate backup tag.
                        if (response.getCode() == 404) {
                            HiLog.infoMessage("ServerAddrGetTask", "second time to get the pro addr");
                            ConfigStore.getInstance().save("pre_report_backup_url_tag",
                                    UrlTemplates.expandUrls(preBaseUris, "{url}/getServerInfo"));
                            response = ConfigStore.getInstance().send(bytes, null, "pre_report_backup_url_tag");
                        }
                        // A body that is not JSON throws JSONException, which skips storing
                        // anything; "-100" is only the logged default for a missing resultcode.
                        JSONObject responseJson = new JSONObject(response.getBody());
                        HiLog.infoFormat("ServerAddrGetTask", "get server add response err code: %s",
                                new Object[] {responseJson.optString("resultcode", "-100")});
                        List<String> serverUrls = new ArrayList<>();
                        JSONArray array;
                        // A "serverUrls" array is preferred over a single "serverUrl"; valid
                        // entries get the batch path, while array keeps the raw values for
                        // persistence.
                        if (responseJson.has("serverUrls")) {
                            array = responseJson.optJSONArray("serverUrls");
                            if (array != null) {
                                int length = array.length();
                                for (int i = 0; i < length; i++) {
                                    String serverUrl = array.optString(i, "");
                                    if (UrlUtil.isValid(serverUrl)) {
                                        serverUrls.add("{url}/common/hmshioperbatch".replace("{url}", serverUrl));
                                    }
                                }
                            }
                        } else {
                            String serverUrl = responseJson.optString("serverUrl", "");
                            if (UrlUtil.isValid(serverUrl)) {
                                serverUrls.add("{url}/common/hmshioperbatch".replace("{url}", serverUrl));
                            }
                            array = new JSONArray();
                            array.put(serverUrl);
                        }
                        String[] urls = serverUrls.toArray(new String[serverUrls.size()]);
                        // Without a usable URL nothing is stored and the switch stays on for a
                        // later attempt.
                        if (urls.length <= 0 || array == null) {
                            HiLog.warnMessage("ServerAddrGetTask", "ServerAddrGetTask() No access to preloaded URL");
                        } else {
                            // Success caches the URLs in memory, turns the switch off, registers
                            // them under "preload_url_tag" and persists the raw list with the
                            // current time.
                            ConfigCenter.getInstance().deviceInfo.preUploadUrls = urls.clone();
                            ConfigCenter.getInstance().deviceInfo.needUploadUrl = false;
                            ConfigStore.getInstance().save("preload_url_tag", urls);
                            PreferenceStore.putString("global_v2", "upload_url", array.toString());
                            PreferenceStore.putLong("global_v2", "upload_url_time", System.currentTimeMillis());
                        }
                    } catch (JSONException e) {
                        HiLog.error("ServerAddrGetTask", "getUploadServerAddr(): JSON structure Exception!");
                    } catch (UnsupportedEncodingException e) {
                        HiLog.error("ServerAddrGetTask", "get server addr Unsupported Encoding: UTF-8!");
                    }
                }
            } else {
                HiLog.warnMessage("ServerAddrGetTask", "ServerAddrGetTask() Not need RetrieveUploadUrl,URL is empty, But the switch is closed !");
            }
        }

        HttpTransportHandler transport = new HttpTransportHandler();
        HttpResult result;
        // If discovery just succeeded, this same run takes this branch and sends through the
        // service config's sender instead of the transport handler.
        if ("preins".equals(type) && ConfigCenter.getInstance().deviceInfo.preUploadUrls.clone().length > 0) {
            result = ConfigCache.getInstance().getServiceConfig(tag).getSender().send(data, buildHeaders(), tag);
        } else {
            // An empty first URL ends the task with no send, so the cache is left untouched.
            if (TextUtils.isEmpty(buildUrls()[0])) {
                HiLog.warningFormat("SendTask", "No report address,TAG : %s,TYPE: %s ", new Object[] {tag, type});
                return;
            }
            transport.setUrls(buildUrls());
            transport.setData(data);
            transport.setHeaders(buildHeaders());
            // The ConfigSource from ConfigCache is cast to ConfigProvider to read the allowed
            // protocols.
            ConfigProvider cfgProvier = (ConfigProvider) config;
            transport.setOptions(AppUtils.getHianalyticsContext(), cfgProvier.getProtocols(), "", true);
            try {
                result = transport.execute();
            } catch (Exception e) {
                // The SSL, connect and unknown-host exceptions are IOException subclasses, so they
                // must be tested before IOException or they would all get -102. Codes: missing
                // permission -101, certificate problems -106, unreachable -103, unknown host -104,
                // anything else -102.
                if (e instanceof SecurityException) {
                    result = BdEventHelper.errorResult("SendTask","NE-003","No Permission：INTERNET.", -101, "");
                } else if (e instanceof SSLPeerUnverifiedException) {
                    result = BdEventHelper.errorResult("SendTask","NE-002","Certificate has not been verified,Request is restricted!", -106, "");
                } else if (e instanceof SSLHandshakeException) {
                    result = BdEventHelper.errorResult("SendTask","NE-002","Chain validation failed,Certificate expired", -106, "");
                } else if (e instanceof ConnectException) {
                    result = BdEventHelper.errorResult("SendTask","NE-005","Network is unreachable or Connection refused", -103, "");
                } else if (e instanceof UnknownHostException) {
                    result = BdEventHelper.errorResult("SendTask","NE-006","Invalid URL.No address associated with hostname", -104, "");
                } else if (e instanceof IOException) {
                    HiLog.errorWithCode("SendTask","NE-004","IO Exception." + e.getMessage());
                    result = new HttpResult(-102, "");
                } else {
                    HiLog.error("SendTask","other Exception:" + e.getMessage());
                    result = new HttpResult(-102, "");
                }
            }
        }

        // Only 200 counts as success; every other code, including the negative ones above, takes
        // the failure branch.
        int resultCode = result.getCode();
        try {
            if (resultCode == 200) {
                // Sent events are deleted only when caching is off and the list is non-empty, and
                // only then is key expiry checked.
                if (!cacheEnabled) {
                    StorageHandler storageHandler = AppUtils.getStorageHandler(tag);
                    if (null != storageHandler) {
                        if (events != null && events.size() > 0) {
                            HiLog.debug("SendTask","storageHandler deleteEvents,TAG : %s,TYPE: %s ", new Object[] {tag, type});
                            storageHandler.deleteEvents(events);
                            checkKeyExpiry(storageHandler);
                        }
                    }
                }
            } else {
                // failed upload: keep the events in the local cache
                if (cacheEnabled) {
                    StorageHandler storageHandler = AppUtils.getStorageHandler(tag);
                    if (null != storageHandler) {
                        for (ResultCallback event : events) {
                            event.setPayload(CipherUtil.encrypt(event.getPayload(), config));
                            cacheEvent(storageHandler, event);
                        }
                    }
                }
            }
        } finally {
            // Runs whether or not the cache update throws, so every send result is logged with its
            // code and request id.
            String msg = "events PostRequest send" + "event TYPE : %s, TAG : %s, resultCode: %d ,reqID:" + requestId;
            HiLog.info("SendTask", msg, new Object[] {type, tag, resultCode});
        }
    }
}
