/*
 * Registers how ChatPhrendsFragment gets injected. It declares a subcomponent built from three
 * presenter and chat modules, then binds that subcomponent's builder into the map of
 * AndroidInjector factories, keyed by the fragment's class. At injection time the dispatching
 * injector looks up the fragment's class, seeds the fragment into a new subcomponent through this
 * builder, and injects it.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.ChatPhrendsModule;
import com.melnevia.di.ChatPhrendsPresenterModule;
import com.melnevia.di.ChatPresenterModule;
import com.melnevia.screens.chat.phrends.ChatPhrendsFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ChatPhrendsFragmentModule.ChatPhrendsFragmentSubcomponent.class)
public abstract class ChatPhrendsFragmentModule {

  /**
   * The module holds only abstract bindings and is never instantiated.
   */
  private ChatPhrendsFragmentModule() {}

  @Subcomponent(
      modules = {
              ChatPhrendsPresenterModule.class
              , ChatPhrendsModule.class
              , ChatPresenterModule.class
      })
  public interface ChatPhrendsFragmentSubcomponent extends AndroidInjector<ChatPhrendsFragment> {

    // AndroidInjector.Builder seeds the fragment instance before building, so the fragment itself
    // can be injected into the subcomponent's own bindings.
    @Subcomponent.Builder
    public abstract class ChatPhrendsFragmentSubcomponentBuilder extends AndroidInjector.Builder<ChatPhrendsFragment> {}
  }

    /**
     * ChatPhrendsFragmentProvider generates an entry under this same class key. Installing both
     * modules in one component gives a duplicate map key, which Dagger rejects at compile time.
     */
    @Binds
    @ClassKey(ChatPhrendsFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindChatPhrendsFragmentInjectorFactory(ChatPhrendsFragmentSubcomponent.ChatPhrendsFragmentSubcomponentBuilder builder);

}
