/*
 * Has Dagger generate one injector subcomponent per search fragment. The card view gets
 * SearchCardModule and the grid view gets SearchGridModule, each bound under its own fragment
 * class.
 */
package com.melnevia.di.fragments;

import com.melnevia.di.SearchCardModule;
import com.melnevia.di.SearchGridModule;
import com.melnevia.screens.search.view.card.SearchCardFragment;
import com.melnevia.screens.search.view.grid.SearchGridFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SearchFragmentProvider {
    @ContributesAndroidInjector(modules = SearchCardModule.class)
    abstract SearchCardFragment contributeSearchCardFragment ();
    @ContributesAndroidInjector(modules = SearchGridModule.class)
    abstract SearchGridFragment contributeSearchGridFragment ();
}
