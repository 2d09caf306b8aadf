/*
 * Static accessors handed to HTTPS connections; both return the platform defaults from SSLContext
 * and HttpsURLConnection, with no settings of their own.
 */
package com.at.video.player.libtorrent;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * The TLS settings of the range downloads from seed hosts: the platform's own socket factory and
 * host name check.
 */
public final class SSLSocketClient {
    private SSLSocketClient() {
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            return SSLContext.getDefault().getSocketFactory();
        } catch (java.security.NoSuchAlgorithmException e) {
            // A NoSuchAlgorithmException is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
