/*
 * Declares the new stars screen graph. A ChatStore and a StarApi form the NewStarsRepository, and
 * the NewStarsFragment serves as NewStarsContract.View; together they feed a NewStarsPresenter.
 * The same fragment is also bound as SearchResultViewContract, which, with a UserProfileRepository
 * built from ProfileStore, ProfileChatStore and SearchApi, feeds a SearchResultPresenter. No
 * method is scoped, so every request builds new objects, except the view bindings, which return
 * the fragment passed in.
 */
package com.melnevia.di.starred;

import com.melnevia.network.api.SearchApi;
import com.melnevia.network.api.StarApi;
import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.profile.dialog.SearchResultPresenter;
import com.melnevia.profile.dialog.UserProfileRepository;
import com.melnevia.profile.dialog.UserProfileRepositoryImpl;
import com.melnevia.screens.starred.newstars.NewStarsContract;
import com.melnevia.screens.starred.newstars.NewStarsFragment;
import com.melnevia.screens.starred.newstars.NewStarsPresenter;
import com.melnevia.screens.starred.newstars.NewStarsRepository;
import com.melnevia.screens.starred.newstars.NewStarsRepositoryImpl;
import com.melnevia.storage.ChatStore;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;

import dagger.Module;
import dagger.Provides;

/**
 * Provides and binds dependencies
 */

@Module
public class StarredNewStarsModule {

    @Provides
    NewStarsRepository provideNewStarsPresenter(ChatStore cachedSource, StarApi remoteSource){
        // The ChatStore goes first as the cached source and the StarApi second as the remote
        // source.
        return new NewStarsRepositoryImpl(cachedSource, remoteSource);
    }

    @Provides
    NewStarsContract.Presenter provideNewStarsActions(NewStarsContract.View view, NewStarsRepository presenter){
        // Each request gets a new NewStarsPresenter on the given view and repository.
        return new NewStarsPresenter(view, presenter);
    }

    @Provides
    NewStarsContract.View provideNewStarsView(NewStarsFragment newStarsFragment) {
        // Returns the fragment unchanged, so NewStarsFragment must implement
        // NewStarsContract.View.
        return newStarsFragment;
    }



    @Provides
    SearchResultContract.SearchResultPresenterContract provideItemsPresenter(SearchResultContract.SearchResultViewContract view, UserProfileRepository repository){
        // Builds a separate presenter for search results, alongside the NewStarsPresenter, on the
        // same fragment type.
        return new SearchResultPresenter(view, repository);
    }

    @Provides
    SearchResultContract.SearchResultViewContract provideItemsView(NewStarsFragment itemsView) {
        // The same fragment type as the NewStars view, here exposed as the search result view.
        return itemsView;
    }

    @Provides
    UserProfileRepository provideItemsRepository(ProfileStore cachedSource, ProfileChatStore remoteSource, SearchApi api){
        // Arguments go to the constructor in this order: store, then chat store, then API.
        return new UserProfileRepositoryImpl(cachedSource, remoteSource, api);
    }
}
