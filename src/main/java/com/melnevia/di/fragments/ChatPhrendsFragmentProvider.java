/*
 * Has Dagger generate, for ChatPhrendsFragment, a subcomponent with the same three modules and a
 * class-keyed injector factory. This is the same wiring that ChatPhrendsFragmentModule writes out
 * by hand.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.ChatPhrendsModule;
import com.melnevia.di.ChatPhrendsPresenterModule;
import com.melnevia.di.ChatPresenterModule;
import com.melnevia.screens.chat.phrends.ChatPhrendsFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ChatPhrendsFragmentProvider {

    @ContributesAndroidInjector(modules = {ChatPhrendsPresenterModule.class
            , ChatPhrendsModule.class
            , ChatPresenterModule.class
    })
    abstract ChatPhrendsFragment contributeChatPhrendsFragment();
}
