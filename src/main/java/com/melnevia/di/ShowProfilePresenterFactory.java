/*
 * Builds the show-profile presenter. get takes a ShowProfileView and a ProfileRepository from its
 * providers and passes them to ShowProfileModule.provideShowProfilePresenter, which returns a new
 * ProfileShowPresenter. Each get therefore makes a distinct presenter, even if the view and
 * repository it receives are shared.
 */
package com.melnevia.di;

import com.melnevia.screens.profile.show.ProfileRepository;
import com.melnevia.screens.profile.show.ShowProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowProfilePresenterFactory implements Factory<ShowProfileContract.ShowProfilePresenter> {
    private final ShowProfileModule module;

    /**
     * Source of the view; the module binds ShowProfileView to the ShowProfileFragment itself.
     */
    private final Provider<ShowProfileContract.ShowProfileView> binderProvider;

    /**
     * Source of the repository, which the module builds as a ProfileRepositoryImpl.
     */
    private final Provider<ProfileRepository> modelProvider;

    public ShowProfilePresenterFactory(ShowProfileModule module,
                                       Provider<ShowProfileContract.ShowProfileView> binderProvider,
                                       Provider<ProfileRepository> modelProvider) {
        this.module = module;
        this.binderProvider = binderProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public ShowProfileContract.ShowProfilePresenter get() {
        // The view provider runs before the model provider because Java evaluates arguments left
        // to right.
        return provideShowProfilePresenter(module, binderProvider.get(), modelProvider.get());
    }

    public static ShowProfilePresenterFactory create(ShowProfileModule module,
                                                     Provider<ShowProfileContract.ShowProfileView> binderProvider,
                                                     Provider<ProfileRepository> modelProvider) {
        return new ShowProfilePresenterFactory(module, binderProvider, modelProvider);
    }

    public static ShowProfileContract.ShowProfilePresenter provideShowProfilePresenter(ShowProfileModule instance,
                                                                                       ShowProfileContract.ShowProfileView view,
                                                                                       ProfileRepository model) {
        // checkNotNull raises a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideShowProfilePresenter(view, model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
