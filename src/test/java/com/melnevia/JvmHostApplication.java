package com.melnevia;

import io.realm.Realm;

/**
 * Test host: MelneviaApplication started as far as the JVM allows (onCreate stops where AesUtils
 * needs its native key library, which only the device build has), with the Realm that the DI
 * graph would inject.
 */
public class JvmHostApplication extends MelneviaApplication {

    @Override
    public void onCreate() {
        try {
            super.onCreate();
        } catch (LinkageError e) {
            // AesUtils: no native key library on the JVM
        }
        realm = Realm.getDefaultInstance();
    }
}
