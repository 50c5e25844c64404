package com.huawei.hianalytics;

import com.huawei.hianalytics.core.transport.net.HttpResult;
import com.huawei.hianalytics.core.transport.net.HttpTransportHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ability.install.AppUtils;

/**
 * Address lists saved under a tag, and requests sent to the addresses of a tag.
 */
public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    private final Map<String, String[]> urls = new ConcurrentHashMap<>();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void save(String tag, String[] addresses) {
        urls.put(tag, addresses.clone());
    }

    /**
     * Posts the data to the addresses saved under the tag; a failed request gives code -102.
     */
    public HttpResult send(byte[] data, Map<String, String> headers, String tag) {
        String[] addresses = urls.get(tag);
        HttpTransportHandler transport = new HttpTransportHandler();
        transport.setUrls(addresses == null ? new String[0] : addresses);
        transport.setData(data);
        transport.setHeaders(headers == null ? new HashMap<>() : headers);
        ConfigProvider provider = new ConfigProvider();
        transport.setOptions(AppUtils.getHianalyticsContext(), provider.getProtocols(), "", true);
        try {
            return transport.execute();
        } catch (Exception e) {
            return new HttpResult(-102, "");
        }
    }
}
