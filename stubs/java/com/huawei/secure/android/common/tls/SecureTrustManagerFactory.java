// Stand-in: the trust manager factory of the phone maker's security library.
package com.huawei.secure.android.common.tls;

import android.content.Context;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public final class SecureTrustManagerFactory {
    private SecureTrustManagerFactory() {
    }

    public static SecureX509TrustManager create(Context context)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException {
        return new SecureX509TrustManager(context);
    }
}
