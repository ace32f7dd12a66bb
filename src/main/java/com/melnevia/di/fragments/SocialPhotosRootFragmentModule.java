/*
 * Wires injection for SocialPhotosRootFragment. It declares a subcomponent with no modules, so the
 * fragment can receive only what the parent component exposes plus the seeded fragment itself. The
 * builder is bound into the AndroidInjector factory map under the fragment's class.
 */
package com.melnevia.di.fragments;

import com.melnevia.screens.profile.social.ui.SocialPhotosRootFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SocialPhotosRootFragmentModule.SocialPhotosRootFragmentSubcomponent.class)
public abstract class SocialPhotosRootFragmentModule {

  private SocialPhotosRootFragmentModule() {}

  @Subcomponent()
  public interface SocialPhotosRootFragmentSubcomponent extends AndroidInjector<SocialPhotosRootFragment> {

    @Subcomponent.Builder public abstract class SocialPhotosRootFragmentSubcomponentBuilder extends AndroidInjector.Builder<SocialPhotosRootFragment> {}
  }

    /**
     * SocialPhotosRootFragmentProvider generates an entry under this key as well, so the two
     * cannot be installed together.
     */
    @Binds
    @ClassKey(SocialPhotosRootFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindSocialPhotosRootFragmentInjectorFactory(SocialPhotosRootFragmentSubcomponent.SocialPhotosRootFragmentSubcomponentBuilder builder);

}
