/*
 * Declares how the StarredMe objects are built: repositories and data sources from storage and API
 * values, presenters from a view plus data, and view contracts by returning the StarredMeFragment
 * itself. No method carries a scope annotation, and each builds a new object, except the view
 * methods, which return their argument. The Provide...Factory classes call these methods every
 * time they are asked for a value. Dependencies flow one way: the fragment feeds both view
 * contracts, and those together with the data objects feed the two presenters.
 */
package com.melnevia.di.starred;

import com.melnevia.network.api.StarApi;
import com.melnevia.profile.dialog.SearchResultContract.SearchResultPresenterContract;
import com.melnevia.profile.dialog.SearchResultContract.SearchResultViewContract;
import com.melnevia.profile.dialog.SearchResultPresenter;
import com.melnevia.profile.dialog.UserProfileRepository;
import com.melnevia.profile.dialog.UserProfileRepositoryImpl;
import com.melnevia.screens.starred.starred_list.events.CachedMatchesStore;
import com.melnevia.screens.starred.starred_list.events.MatchesStore;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeDataSource;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeFragment;
import com.melnevia.screens.starred.starred_list.starredme.StarredMePresenter;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeView;
import com.melnevia.storage.ChatStore;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;
import com.melnevia.network.api.SearchApi;
import dagger.Module;
import dagger.Provides;

@Module
public class StarredListModule2 {

    //data providers

    @Provides
    UserProfileRepository provideStarredMeDataSource(ProfileStore profile, ProfileChatStore
            prefs, SearchApi cache) {
        // Builds the repository from the three store and API values in the order received.
        // StarredListModule.provideItemsRepository, called by ProvideStarredMeDataFactory, yields
        // the same UserProfileRepository type.
        return new UserProfileRepositoryImpl(profile, prefs, cache);
    }

    //presenter providers

    @Provides
    StarredMePresenter provideStarredMeController(StarredMeView view, StarredMeDataSource
            presenter, MatchesStore items) {
        // Each call builds a new StarredMePresenter, combining the view, the StarredMeDataSource
        // and the shared-type MatchesStore in that order.
        return new StarredMePresenter(view, presenter, items);
    }

    @Provides
    StarredMeDataSource provideStarredMePresenter(ChatStore repository, StarApi settings) {
        return new StarredMeDataSource(repository, settings);
    }

    @Provides
    SearchResultPresenterContract provideStarredMeRow(SearchResultViewContract host,
                                                      UserProfileRepository data) {
        // The host is the SearchResultViewContract from provideStarredMeHost, which is the
        // fragment, so this presenter talks to the same object as the StarredMeView.
        return new SearchResultPresenter(host, data);
    }

    //view providers

    @Provides
    StarredMeView provideStarredMeFragmentHost(StarredMeFragment fragment) {
        // Returns the fragment unchanged. The StarredMeView and the SearchResultViewContract below
        // are therefore the same object whenever both receive the same fragment.
        return fragment;
    }

    @Provides
    SearchResultViewContract provideStarredMeHost(StarredMeFragment fragment) {
        return fragment;
    }

    @Provides
    MatchesStore provideStarredItems(ChatStore repository, StarApi settings) {
        // Returns a new CachedMatchesStore on each call, built from the same ChatStore and StarApi
        // types that provideStarredMePresenter uses.
        return new CachedMatchesStore(repository, settings);
    }
}
