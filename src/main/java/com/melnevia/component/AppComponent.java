/*
 * Defines the app-wide Dagger component: its builder receives the Application, the listed modules
 * supply bindings, and inject fills the application object's injected members. Call application
 * before build, because build fails when a bound instance is left unset.
 */
package com.melnevia.component;

import android.app.Application;

import com.melnevia.MelneviaApplication;
import com.melnevia.di.ActivityBindingModule;
import com.melnevia.di.ApiServiceModule;
import com.melnevia.di.ChatPhrendsModule2;
import com.melnevia.di.DataModule;
import com.melnevia.di.GsonModule;
import com.melnevia.di.MessagingServiceModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

/**
 * Singleton bindings exist once per built component, not once per process.
 */
@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        GsonModule.class,
        DataModule.class,
        ApiServiceModule.class,
        ChatPhrendsModule2.class,
        ActivityBindingModule.class,
        MessagingServiceModule.class
})
public interface AppComponent {

    void inject(MelneviaApplication melneviaApplication);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
