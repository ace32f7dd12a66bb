/*
 * Wires the show-profile screen: ShowProfileFragment is bound as ShowProfileView, and
 * ProfileShowPresenter is built from that view and a ProfileRepositoryImpl over ProfileStore,
 * SearchApi and ProfileApi. No method is scoped, so each request builds a new repository and
 * presenter.
 */
package com.melnevia.di;

import com.melnevia.network.api.ProfileApi;
import com.melnevia.network.api.SearchApi;
import com.melnevia.screens.profile.show.ProfileRepository;
import com.melnevia.screens.profile.show.ProfileRepositoryImpl;
import com.melnevia.screens.profile.show.ProfileShowPresenter;
import com.melnevia.screens.profile.show.ShowProfileContract;
import com.melnevia.screens.profile.show.ShowProfileFragment;
import com.melnevia.storage.ProfileStore;

import dagger.Module;
import dagger.Provides;

@Module
public class ShowProfileModule {
    /**
     * Returns the fragment unchanged, so the presenter works with the same fragment instance it
     * was given.
     */
    @Provides
    ShowProfileContract.ShowProfileView bindShowProfileView(ShowProfileFragment view) {
        return view;
    }

    @Provides
    ProfileRepository provideShowProfileModel(ProfileStore profileStore,
                                              SearchApi profileApi,
                                              ProfileApi settingsApi) {
        return new ProfileRepositoryImpl(profileStore, profileApi, settingsApi);
    }

    @Provides
    ShowProfileContract.ShowProfilePresenter provideShowProfilePresenter(
            ShowProfileContract.ShowProfileView view,
            ProfileRepository model) {
        return new ProfileShowPresenter(view, model);
    }
}
