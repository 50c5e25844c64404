// Stand-in: the strict host name verifier of the phone maker's security library (OkHttp's own
// RFC 2818 verifier does the work).
package com.huawei.secure.android.common.ssl.hostname;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

public class StrictHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String host, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(host, session);
    }
}
