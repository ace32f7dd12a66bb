/*
 * Forces TLS 1.2 on older devices in two steps. First it swaps in a Tls12SocketFactory built on a
 * TLSv1.2 SSLContext, paired with the platform's default X509 trust manager. Then it sets a
 * connection spec list that leads with a TLS 1.2-only spec. If no single default X509 trust
 * manager is found, the builder is returned untouched. Any exception is logged, and the builder is
 * returned with whatever was applied before the failure.
 */
package com.melnevia.network.client.tls;

import android.os.Build;

import androidx.annotation.Nullable;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import timber.log.Timber;

public class Tls12Enabler {

    private static final String TLS_PROTOCOL = "TLSv1.2";

    /**
     * Forces TLS 1.2 on devices below API 22; newer devices are returned unchanged.
     */
    public static OkHttpClient.Builder enableTls12(OkHttpClient.Builder clientBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return clientBuilder;
        }

        try {
            SSLContext sc = SSLContext.getInstance(TLS_PROTOCOL);
            // Null arguments make init use the default key managers, trust managers and source of
            // randomness.
            sc.init(null, null, null);
            X509TrustManager trustManager = getDefaultTrustManager();
            // OkHttp's sslSocketFactory overload used below needs a trust manager, so without one
            // the builder keeps its defaults.
            if (trustManager == null) {
                Timber.e("Trust manager is null!");
                return clientBuilder;
            }

            clientBuilder.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()), trustManager);

            // This keeps MODERN_TLS's cipher suites but allows only TLS 1.2. OkHttp tries the
            // specs in list order, so COMPATIBLE_TLS is a fallback, and CLEARTEXT allows plain
            // http URLs.
            ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build();

            List<ConnectionSpec> specs = new ArrayList<>();
            specs.add(cs);
            specs.add(ConnectionSpec.COMPATIBLE_TLS);
            specs.add(ConnectionSpec.CLEARTEXT);

            clientBuilder.connectionSpecs(specs);
        } catch (Exception exc) {
            Timber.e("Error while setting TLS 1.2", exc);
        }

        return clientBuilder;
    }

    @Nullable
    private static X509TrustManager getDefaultTrustManager() {
        TrustManagerFactory factory;
        try {
            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            factory = TrustManagerFactory.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        try {
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return null;
        }

        TrustManager[] trustManagers = factory.getTrustManagers();
        // Only exactly one X509TrustManager is accepted, since OkHttp pairs the socket factory
        // with one trust manager; any other result returns null.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            Timber.e("Unexpected default trust managers: %s", Arrays.toString(trustManagers));
            return null;
        }

        return (X509TrustManager) trustManagers[0];
    }
}
