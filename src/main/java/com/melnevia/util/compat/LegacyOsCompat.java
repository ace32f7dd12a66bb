/*
 * Updates the process's security provider through Play services; it belongs before any network
 * connection is opened.
 */
package com.melnevia.util.compat;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import timber.log.Timber;

/**
 * Older Android versions ship an outdated security provider; Play services brings in a current
 * one, so connections get the newer TLS versions and ciphers.
 */
public final class LegacyOsCompat {

    private LegacyOsCompat() {
    }

    /**
     * Without Play services the platform provider stays in use and only a warning is logged.
     */
    public static void install(Context context) {
        try {
            // Runs synchronously, so connections opened after it returns use the updated provider.
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            Timber.w(e, "Security provider not updated");
        }
    }
}
