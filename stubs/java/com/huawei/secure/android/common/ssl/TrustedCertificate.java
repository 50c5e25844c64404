// Stand-in: the root certificate that the phone maker's security library trusts besides the
// platform's. Here it is the certificate file named by the system property tips.server.cert; with
// none set, the first authority of the platform's own trust store stands in its place.
package com.huawei.secure.android.common.ssl;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustedCertificate {
    public static final String CERT_PROPERTY = "tips.server.cert";

    public TrustedCertificate(Context context) {
    }

    /** The certificate named by the setting, or null when none is set. */
    public static X509Certificate fromSetting() throws IOException, CertificateException {
        String path = System.getProperty(CERT_PROPERTY, "");
        if (path.isEmpty()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
    }

    public X509Certificate getRootCertificate() {
        try {
            X509Certificate certificate = fromSetting();
            if (certificate != null) {
                return certificate;
            }
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager && ((X509TrustManager) manager).getAcceptedIssuers().length > 0) {
                    return ((X509TrustManager) manager).getAcceptedIssuers()[0];
                }
            }
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("no root certificate", e);
        }
        throw new IllegalStateException("no root certificate");
    }
}
