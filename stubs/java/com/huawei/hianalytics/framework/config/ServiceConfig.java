// Stand-in: the HiAnalytics framework's configuration of one service tag (addresses, headers, sender).
package com.huawei.hianalytics.framework.config;

import com.huawei.hianalytics.core.transport.net.HttpResult;

import java.util.Map;

public interface ServiceConfig extends PolicyConfig {
    String getAppId();

    String[] getUrls(String type);

    Map<String, String> getHeaders(String type);

    Sender getSender();

    interface Sender {
        HttpResult send(byte[] data, Map<String, String> headers, String tag);
    }
}
