package com.melnevia;

import java.lang.reflect.Field;

/**
 * The app without its start-up work (no DI graph, SDKs or Realm): only getInstance() answers.
 */
public class TestApplication extends MelneviaApplication {

    @Override
    public void onCreate() {
        try {
            Field instance = MelneviaApplication.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
