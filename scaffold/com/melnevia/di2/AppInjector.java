package com.melnevia.di2;

import com.melnevia.MelneviaApplication;

/**
 * Build scaffold, not part of the app: it stands in for src/main/java/com/melnevia/di2/AppInjector
 * until the DI graph (component/DaggerAppComponent) compiles, so that MelneviaApplication, which
 * 130 places call, can be built before it. Until then the application starts without its graph.
 * It goes when the real AppInjector comes into the build.
 */
public class AppInjector {

    private AppInjector() {
    }

    public static void inject(MelneviaApplication application) {
    }
}
