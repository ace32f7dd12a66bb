/*
 * Supplies the show-profile fragment as a ShowProfileView. get takes a ShowProfileFragment from
 * its provider and passes it through ShowProfileModule.bindShowProfileView, which returns that
 * same object.
 */
package com.melnevia.di;

import com.melnevia.screens.profile.show.ShowProfileContract;
import com.melnevia.screens.profile.show.ShowProfileFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowProfileViewFactory implements Factory<ShowProfileContract.ShowProfileView> {
    private final ShowProfileModule module;

    private final Provider<ShowProfileFragment> fragmentProvider;

    public ShowProfileViewFactory(ShowProfileModule module, Provider<ShowProfileFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ShowProfileContract.ShowProfileView get() {
        // No state is kept between calls, so the result follows whatever the fragment provider
        // returns each time it is asked.
        return bindShowProfileView(module, fragmentProvider.get());
    }

    public static ShowProfileViewFactory create(ShowProfileModule module, Provider<ShowProfileFragment> fragmentProvider) {
        return new ShowProfileViewFactory(module, fragmentProvider);
    }

    public static ShowProfileContract.ShowProfileView bindShowProfileView(ShowProfileModule instance,
                                                                           ShowProfileFragment view) {
        // The module returns its argument unchanged, so this throws a NullPointerException only
        // when the provider gave null.
        return Preconditions.checkNotNull(instance.bindShowProfileView(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
