/*
 * Generates the SingleChatFragment injector subcomponent with SingleChatModule and
 * ChatPresenterModule, keyed by the fragment's class.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.ChatPresenterModule;
import com.melnevia.di.SingleChatModule;
import com.melnevia.screens.chat.single_chat.SingleChatFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SingleChatFragmentProvider {

    @ContributesAndroidInjector(modules = {SingleChatModule.class
            , ChatPresenterModule.class
    })
    abstract SingleChatFragment contributeSingleChatFragment();
}
