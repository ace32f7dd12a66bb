/*
 * Registers SingleChatActivity's injector subcomponent by hand; it installs only
 * SingleChatFragmentProvider. Its Builder is bound into the injector factory map under the
 * SingleChatActivity.class key.
 */
package com.melnevia.di;

import com.melnevia.di.fragments.SingleChatFragmentProvider;
import com.melnevia.screens.chat.single_chat.SingleChatActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SingleChatActivityModule.SingleChatActivitySubcomponent.class)
public abstract class SingleChatActivityModule {

    /**
     * Not instantiable; the module holds only abstract bindings.
     */
    private SingleChatActivityModule() {
    }

    /**
     * The class key must match the activity type exactly, since the map is looked up by the
     * injected instance's class.
     */
    @Binds
    @IntoMap
    @ClassKey(SingleChatActivity.class)
    abstract AndroidInjector.Factory<?> bindSingleChatActivityInjector(SingleChatActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {SingleChatFragmentProvider.class})
    public interface SingleChatActivitySubcomponent extends AndroidInjector<SingleChatActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SingleChatActivity> {
        }
    }
}
