/*
 * Registers UserProfileActivity's injector subcomponent by hand; it installs only
 * UserProfileFragmentProvider. Its Builder is mapped as the injector factory for the
 * UserProfileActivity.class key.
 */
package com.melnevia.di;

import com.melnevia.di.fragments.UserProfileFragmentProvider;
import com.melnevia.screens.userprofile.ui.UserProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UserProfileActivityModule.UserProfileActivitySubcomponent.class)
public abstract class UserProfileActivityModule {

    /**
     * Private constructor; only abstract bindings live here.
     */
    private UserProfileActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(UserProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindUserProfileActivityInjector(UserProfileActivitySubcomponent.Builder builder);

    /**
     * UserProfileFragmentProvider also appears in the module list of MainActivity's subcomponent.
     */
    @Subcomponent(modules = {UserProfileFragmentProvider.class})
    public interface UserProfileActivitySubcomponent extends AndroidInjector<UserProfileActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserProfileActivity> {
        }
    }
}
