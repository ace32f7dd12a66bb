package com.melnevia;

import io.realm.Realm;

/**
 * Test host: MelneviaApplication with the Realm that the DI graph would inject.
 */
public class JvmHostApplication extends MelneviaApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        realm = Realm.getDefaultInstance();
    }
}
