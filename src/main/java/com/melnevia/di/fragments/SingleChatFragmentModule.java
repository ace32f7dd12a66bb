/*
 * Wires injection for SingleChatFragment. The subcomponent combines SingleChatModule with
 * ChatPresenterModule, and its builder is bound into the AndroidInjector factory map keyed by the
 * fragment's class. The dispatching injector looks up that key, seeds the fragment into a new
 * subcomponent and injects it.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.ChatPresenterModule;
import com.melnevia.di.SingleChatModule;
import com.melnevia.screens.chat.single_chat.SingleChatFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SingleChatFragmentModule.SingleChatFragmentSubcomponent.class)
public abstract class SingleChatFragmentModule {

  private SingleChatFragmentModule() {}

  /**
   * Both modules live in one subcomponent, so any type they both bind would clash as a duplicate
   * binding.
   */
  @Subcomponent(
      modules = {
              SingleChatModule.class,
              ChatPresenterModule.class,
      })
  public interface SingleChatFragmentSubcomponent extends AndroidInjector<SingleChatFragment> {

    @Subcomponent.Builder public abstract class SingleChatFragmentSubcomponentBuilder extends AndroidInjector.Builder<SingleChatFragment> {}
  }

    /**
     * SingleChatFragmentProvider generates a binding under this same key, so the two modules must
     * not share a component.
     */
    @Binds
    @ClassKey(SingleChatFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindSingleChatFragmentInjectorFactory(SingleChatFragmentSubcomponent.SingleChatFragmentSubcomponentBuilder builder);

}
