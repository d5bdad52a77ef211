// Stand-in for the okhttputils library (com.zhy.http.okhttp): TLS settings for the client.
// With no certificates it trusts what the platform trusts, including a trust store named by
// the javax.net.ssl.trustStore setting.
package com.zhy.http.okhttp.https;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * @param certificates the server certificates to trust, or null for the platform's trust
     * @param bksFile      a client key store: none is used here
     * @param password     the client key store's password
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            X509TrustManager trustManager = trustManager(certificates);
            if (bksFile != null) {
                throw new UnsupportedOperationException("Client key stores are not supported here");
            }
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot set up TLS", e);
        }
    }

    private static X509TrustManager trustManager(InputStream[] certificates) throws Exception {
        KeyStore trusted = null;
        if (certificates != null && certificates.length > 0) {
            trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            int index = 0;
            for (InputStream certificate : certificates) {
                Certificate cert = factory.generateCertificate(certificate);
                trusted.setCertificateEntry(Integer.toString(index++), cert);
            }
        } else {
            String path = System.getProperty("javax.net.ssl.trustStore");
            if (path != null && !path.isEmpty()) {
                trusted = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType()));
                String secret = System.getProperty("javax.net.ssl.trustStorePassword");
                try (InputStream in = new FileInputStream(path)) {
                    trusted.load(in, secret != null ? secret.toCharArray() : null);
                }
            }
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(trusted);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager");
    }
}
