// Stand-in: the HMS GRS client, which tells an app the address of each of its services. Here every
// service is at the address in the system property tips.server.url (the local content server).
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsClient {
    public static final String SERVER_URL_PROPERTY = "tips.server.url";
    /** The error code given when no address is set. */
    public static final int NO_URL = -1;

    public GrsClient(Context context, GrsBaseInfo grsBaseInfo) {
    }

    /** Nothing is cached: each query reads the setting again. */
    public void forceExpire() {
    }

    public String synGetGrsUrl(String serviceName, String key) {
        return System.getProperty(SERVER_URL_PROPERTY, "");
    }

    public void ayncGetGrsUrl(String serviceName, String key, IQueryUrlCallBack callBack) {
        String url = synGetGrsUrl(serviceName, key);
        if (url.isEmpty()) {
            callBack.onCallBackFail(NO_URL);
        } else {
            callBack.onCallBackSuccess(url);
        }
    }
}
