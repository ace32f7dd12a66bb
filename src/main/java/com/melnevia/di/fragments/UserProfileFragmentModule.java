/*
 * Wires injection for UserProfileFragment through a subcomponent that installs ChatPhrendsModule.
 * The builder is bound into the AndroidInjector factory map keyed by the fragment's class. The
 * dispatching injector uses that entry to seed the fragment into a new subcomponent and inject it.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.ChatPhrendsModule;
import com.melnevia.screens.userprofile.ui.UserProfileFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserProfileFragmentModule.UserProfileFragmentSubcomponent.class)
public abstract class UserProfileFragmentModule {

  private UserProfileFragmentModule() {}

  @Subcomponent(modules = ChatPhrendsModule.class)
  public interface UserProfileFragmentSubcomponent extends AndroidInjector<UserProfileFragment> {

    @Subcomponent.Builder public abstract class UserProfileFragmentSubcomponentBuilder extends AndroidInjector.Builder<UserProfileFragment> {}
  }

    /**
     * UserProfileFragmentProvider generates a binding under the same key, so the two modules
     * cannot share a component.
     */
    @Binds
    @ClassKey(UserProfileFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindUserProfileFragmentInjectorFactory(UserProfileFragmentSubcomponent.UserProfileFragmentSubcomponentBuilder builder);

}
