/*
 * Hostname verifier that passes every check to the platform's default HttpsURLConnection verifier
 * and is shared as a single instance.
 */
package com.prilaria.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAllHostnameVerifier implements HostnameVerifier {
    private static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    // Return a singleton
    static TrustAllHostnameVerifier getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        // The result comes from whichever default verifier is installed at the moment verify runs.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
