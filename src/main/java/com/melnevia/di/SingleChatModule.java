/*
 * Binds the single chat screen: SingleChatFragment serves both as the search-result view and as
 * the user-action view. A new SearchResultPresenter is built from that view and a
 * UserProfileRepository made from the profile store, the profile chat store and SearchApi.
 */
package com.melnevia.di;

import com.melnevia.network.api.SearchApi;
import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.profile.dialog.SearchResultPresenter;
import com.melnevia.profile.dialog.UserProfileRepository;
import com.melnevia.profile.dialog.UserProfileRepositoryImpl;
import com.melnevia.screens.chat.actions.ChatFragmentComponents;
import com.melnevia.screens.chat.single_chat.SingleChatFragment;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;

import dagger.Module;
import dagger.Provides;

@Module
public class SingleChatModule {

    @Provides
    SearchResultContract.SearchResultPresenterContract providePresenter(SearchResultContract.SearchResultViewContract view, UserProfileRepository repository) {
        return new SearchResultPresenter(view, repository);
    }

    @Provides
    SearchResultContract.SearchResultViewContract bindView(final SingleChatFragment fragment) {
        // SingleChatFragment must implement both view contracts for these two returns to compile.
        return fragment;
    }

    @Provides
    ChatFragmentComponents.UserActionView bindFragmentView(final SingleChatFragment fragment) {
        return fragment;
    }

    @Provides
    UserProfileRepository provideRepository(ProfileStore storage, ProfileChatStore db, SearchApi api) {
        // Unscoped, so each request creates a separate UserProfileRepositoryImpl.
        return new UserProfileRepositoryImpl(storage, db, api);
    }
}
