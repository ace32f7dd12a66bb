/*
 * Declares which modules make up the injector subcomponent that Dagger generates for MainActivity,
 * SingleChatActivity and UserProfileActivity. Each fragment provider module listed here lets that
 * fragment be injected from inside the activity's subcomponent.
 */
package com.melnevia.di;

import com.melnevia.di.fragments.ChatPhrendsFragmentProvider;
import com.melnevia.di.fragments.FeedbackDialogProvider;
import com.melnevia.di.fragments.SearchFragmentProvider;
import com.melnevia.di.fragments.SettingsFragmentProvider;
import com.melnevia.di.fragments.ShowProfileFragmentProvider;
import com.melnevia.di.fragments.SingleChatFragmentProvider;
import com.melnevia.di.fragments.SocialPhotosRootFragmentProvider;
import com.melnevia.di.fragments.StarredFragmentProvider;
import com.melnevia.di.fragments.UserProfileFragmentProvider;
import com.melnevia.screens.chat.single_chat.SingleChatActivity;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.userprofile.ui.UserProfileActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Contributes an Android injector subcomponent for each activity.
 */
@Module
public abstract class ActivityBindingModule {

    /**
     * MainActivity's subcomponent gets ProfileModule plus eight fragment provider modules. These
     * are the same nine modules that MainActivitySubcomponent declares by hand, so an edit to one
     * list does not reach the other.
     */
    @ContributesAndroidInjector(modules = {ProfileModule.class,
            SearchFragmentProvider.class,
            StarredFragmentProvider.class,
            ChatPhrendsFragmentProvider.class,
            ShowProfileFragmentProvider.class,
            UserProfileFragmentProvider.class,
            SettingsFragmentProvider.class,
            FeedbackDialogProvider.class,
            SocialPhotosRootFragmentProvider.class})
    abstract MainActivity bindMainActivity();

    /**
     * SingleChatActivity carries only the single-chat fragment provider.
     */
    @ContributesAndroidInjector(modules = {SingleChatFragmentProvider.class})
    abstract SingleChatActivity bindSingleChatActivity();

    @ContributesAndroidInjector(modules = UserProfileFragmentProvider.class)
    abstract UserProfileActivity bindUserProfileActivity();
}
