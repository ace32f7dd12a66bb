/*
 * Registers an injector for FirebaseMessagingService whose own subcomponent installs SearchModule,
 * giving the service that module's bindings.
 */
package com.melnevia.di;

import com.melnevia.fcm.service.FirebaseMessagingService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MessagingServiceModule {

    @ContributesAndroidInjector(modules = SearchModule.class)
    abstract FirebaseMessagingService bindMessagingServiceInjector();
}
