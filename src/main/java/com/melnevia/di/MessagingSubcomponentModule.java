/*
 * Declares a FirebaseMessagingService subcomponent that installs SearchModule. Its builder goes
 * into the injector-factory map under the service class, so dagger.android can find the builder by
 * class.
 */
package com.melnevia.di;

import com.melnevia.fcm.service.FirebaseMessagingService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        MessagingSubcomponentModule.MessagingSubcomponent.class
})
public abstract class MessagingSubcomponentModule {

    // The module only declares bindings, so it is never instantiated.
    private MessagingSubcomponentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(FirebaseMessagingService.class)
    abstract AndroidInjector.Factory<?> bindMessagingServiceInjectorFactory(MessagingSubcomponent.Builder builder);

    @Subcomponent(modules = SearchModule.class)
    public interface MessagingSubcomponent extends AndroidInjector<FirebaseMessagingService> {

        /**
         * Extending AndroidInjector.Builder lets the map entry above use this builder as the
         * service's injector factory.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FirebaseMessagingService> {
        }
    }
}
