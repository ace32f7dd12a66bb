/*
 * Wires the grid search screen: SearchGridFragment is bound as both SearchResultViewContract and
 * SearchView2, and each view is paired with a data source to form a presenter.
 * SearchResultPresenter gets the view contract plus a UserProfileRepositoryImpl over ProfileStore,
 * ProfileChatStore and SearchApi. SearchPresenterImpl gets SearchView2 plus a
 * UserListSourceAdapter over SearchedUserStore. No method carries a scope, so every request
 * constructs new repository, adapter and presenter objects.
 */
package com.melnevia.di;

import com.melnevia.network.api.SearchApi;
import com.melnevia.screens.search.view.grid.SearchGridFragment;
import com.melnevia.search.contract.SearchContract;
import com.melnevia.search.contract.UserListSource;
import com.melnevia.search.contract.UserListSourceAdapter;
import com.melnevia.search.presenter.SearchPresenterImpl;
import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.profile.dialog.SearchResultPresenter;
import com.melnevia.profile.dialog.UserProfileRepository;
import com.melnevia.profile.dialog.UserProfileRepositoryImpl;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;
import com.melnevia.storage.SearchedUserStore;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchGridModule {
    /**
     * Returns the fragment it receives, so both view bindings refer to one object when they are
     * given the same fragment.
     */
    @Provides
    SearchResultContract.SearchResultViewContract bindSearchGridView(SearchGridFragment view) {
        return view;
    }

    @Provides
    UserProfileRepository provideSearchGridModel(ProfileStore profileStore,
                                                 ProfileChatStore profileChatStore,
                                                 SearchApi profileApi) {
        return new UserProfileRepositoryImpl(profileStore, profileChatStore, profileApi);
    }

    @Provides
    SearchContract.SearchView2 bindSearchGridBinder(SearchGridFragment binder) {
        return binder;
    }

    @Provides
    UserListSource provideSearchGridRepository(SearchedUserStore searchedUserStore) {
        return new UserListSourceAdapter(searchedUserStore);
    }

    /**
     * Within this module, the SearchView2 argument is the fragment returned by
     * bindSearchGridBinder above.
     */
    @Provides
    SearchContract.SearchPresenter provideSearchGridComponentBuilder(
            SearchContract.SearchView2 binder,
            UserListSource repository) {
        return new SearchPresenterImpl(binder, repository);
    }

    @Provides
    SearchResultContract.SearchResultPresenterContract provideSearchGridPresenter(
            SearchResultContract.SearchResultViewContract viewContract,
            UserProfileRepository model) {
        return new SearchResultPresenter(viewContract, model);
    }
}
