/*
 * A Dagger MembersInjector that fills ShowProfileFragment's presenter field from a Provider.
 * injectMembers fetches a presenter from the provider on each call and writes it through
 * injectPresenter.
 */
package com.melnevia.screens.profile.show;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowProfilePresenterInjector implements MembersInjector<ShowProfileFragment> {
    private final Provider<ShowProfileContract.ShowProfilePresenter> presenterProvider;

    public ShowProfilePresenterInjector(Provider<ShowProfileContract.ShowProfilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShowProfileFragment> create(Provider<ShowProfileContract.ShowProfilePresenter> presenterProvider) {
        return new ShowProfilePresenterInjector(presenterProvider);
    }

    /**
     * Writes the package-visible field directly, which needs this class to share the fragment's
     * package.
     */
    public static void injectPresenter(ShowProfileFragment instance, ShowProfileContract.ShowProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    @Override public void injectMembers(ShowProfileFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
