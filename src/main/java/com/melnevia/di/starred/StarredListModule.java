/*
 * Declares the starred-by-me screen graph. A ChatStore and a StarApi feed both the
 * CachedMatchesStore and the StarredByMeDataSource. The StarredByMeFragment serves as both the
 * StarredByMeView and the SearchResultViewContract. StarredByMePresenter takes that view, the data
 * source and the matches store, while a SearchResultPresenter pairs the same fragment with a
 * UserProfileRepository built from two stores and a SearchApi. No method is scoped, so each
 * injection creates new objects, except the fragment, which is returned as given.
 */
package com.melnevia.di.starred;

import com.melnevia.network.api.SearchApi;
import com.melnevia.network.api.StarApi;
import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.profile.dialog.SearchResultPresenter;
import com.melnevia.profile.dialog.UserProfileRepository;
import com.melnevia.profile.dialog.UserProfileRepositoryImpl;
import com.melnevia.screens.starred.starred_list.events.CachedMatchesStore;
import com.melnevia.screens.starred.starred_list.events.MatchesStore;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeDataSource;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeFragment;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMePresenter;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeView;
import com.melnevia.storage.ChatStore;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;

import dagger.Module;
import dagger.Provides;

/**
 * Provides and binds dependencies
 */

@Module
public class StarredListModule {

    @Provides
    MatchesStore provideStarredListActions(ChatStore chatStore, StarApi starApi){
        // Unscoped, so each injection that asks for a MatchesStore gets its own
        // CachedMatchesStore.
        return new CachedMatchesStore(chatStore, starApi);
    }


    //ItemsSearchResult
    @Provides
    SearchResultContract.SearchResultPresenterContract provideStarredListItemsPresenter(SearchResultContract.SearchResultViewContract view, UserProfileRepository repository){
        // Each request gets a new presenter, built on the fragment's search result view and the
        // profile repository.
        return new SearchResultPresenter(view, repository);
    }

    @Provides
    SearchResultContract.SearchResultViewContract provideItemsView(StarredByMeFragment starredListFragment) {
        // The fragment is returned as is, so StarredByMeFragment must implement
        // SearchResultViewContract.
        return starredListFragment;
    }


    @Provides
    StarredByMeDataSource provideStarredListLoader(ChatStore chatStore, StarApi starApi){
        // Binds the concrete class itself, so injection sites ask for StarredByMeDataSource rather
        // than an interface.
        return new StarredByMeDataSource(chatStore, starApi);
    }

    @Provides
    StarredByMePresenter provideStarredListPresenterImpl(StarredByMeView view, StarredByMeDataSource dataSource, MatchesStore matchesStore){
        // Returns the concrete StarredByMePresenter type, so consumers depend on the class itself.
        return new StarredByMePresenter(view, dataSource, matchesStore);
    }

    @Provides
    StarredByMeView provideStarredListView(StarredByMeFragment starredListFragment) {
        // A second binding of the same fragment type, this time as StarredByMeView.
        return starredListFragment;
    }



    @Provides
    UserProfileRepository provideItemsRepository(ProfileStore cachedSource, ProfileChatStore remoteSource, SearchApi api){
        // The ProfileStore, ProfileChatStore and SearchApi go to the constructor in that order.
        return new UserProfileRepositoryImpl(cachedSource, remoteSource, api);
    }
}
