/*
 * Builds a new AppComponent around the given application and injects that application in one call.
 */
package com.melnevia.di2;

import com.melnevia.MelneviaApplication;
import com.melnevia.component.DaggerAppComponent;

public class AppInjector {

    private AppInjector() {
    }

    /**
     * Each call builds a separate component, so Singleton bindings are not shared between calls.
     */
    public static void inject(MelneviaApplication application) {
        DaggerAppComponent
                .builder()
                .application(application)
                .build()
                .inject(application);
    }
}
