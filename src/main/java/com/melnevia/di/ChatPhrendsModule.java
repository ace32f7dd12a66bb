/*
 * Binds two presenter stacks: ChatPhrendsFragment serves as the search-result view and
 * UserProfileFragment as the user-profile view. Each presenter is built from its view plus a
 * UserProfileRepository assembled from the profile store, the profile chat store and SearchApi.
 */
package com.melnevia.di;

import com.melnevia.network.api.SearchApi;
import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.profile.dialog.SearchResultPresenter;
import com.melnevia.profile.dialog.UserProfileContract;
import com.melnevia.profile.dialog.UserProfilePresenter;
import com.melnevia.profile.dialog.UserProfileRepository;
import com.melnevia.profile.dialog.UserProfileRepositoryImpl;
import com.melnevia.screens.chat.phrends.ChatPhrendsFragment;
import com.melnevia.screens.userprofile.ui.UserProfileFragment;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatPhrendsModule {

    @Provides
    SearchResultContract.SearchResultPresenterContract providePresenter(SearchResultContract.SearchResultViewContract view, UserProfileRepository repository) {
        return new SearchResultPresenter(view, repository);
    }

    @Provides
    SearchResultContract.SearchResultViewContract bindView(final ChatPhrendsFragment fragment) {
        // ChatPhrendsFragment must implement SearchResultViewContract for this return to compile.
        return fragment;
    }

    @Provides
    UserProfileRepository provideRepository(ProfileStore storage, ProfileChatStore db, SearchApi api) {
        // This binding is unscoped, so the search-result presenter and the profile presenter each
        // receive their own new UserProfileRepositoryImpl, even inside one graph.
        return new UserProfileRepositoryImpl(storage, db, api);
    }

    @Provides
    UserProfileContract.UserProfilePresenterContract provideProfilePresenter(UserProfileContract.UserProfileViewContract view, UserProfileRepository repository) {
        return new UserProfilePresenter(view, repository);
    }

    @Provides
    UserProfileContract.UserProfileViewContract bindProfileView(final UserProfileFragment fragment) {
        // UserProfileFragment must implement UserProfileViewContract for this return to compile.
        return fragment;
    }
}
