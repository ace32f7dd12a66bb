/*
 * Builds a SearchResultPresenterContract by fetching a SearchResultViewContract and a
 * UserProfileRepository on each get call. It passes them to
 * StarredListModule2.provideStarredMeRow, which returns a new SearchResultPresenter. The two
 * inputs are the types produced by ProvideStarredMeHostFactory and
 * ProvideStarredMeDataSourceFactory, so this factory sits one level above them in the dependency
 * chain.
 */
package com.melnevia.di.starred;

import com.melnevia.profile.dialog.SearchResultContract.SearchResultPresenterContract;
import com.melnevia.profile.dialog.SearchResultContract.SearchResultViewContract;
import com.melnevia.profile.dialog.UserProfileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStarredMeRowFactory implements Factory<SearchResultPresenterContract> {
  private final StarredListModule2 module;

  private final Provider<SearchResultViewContract> hostProvider;

  private final Provider<UserProfileRepository> dataProvider;

  public ProvideStarredMeRowFactory(StarredListModule2 module,
      Provider<SearchResultViewContract> hostProvider,
      Provider<UserProfileRepository> dataProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SearchResultPresenterContract get() {
    // The host is fetched before the data. Neither this class nor the module caches the result, so
    // every call yields a new presenter.
    return provideStarredMeRow(module, hostProvider.get(), dataProvider.get());
  }

  public static ProvideStarredMeRowFactory create(StarredListModule2 module,
      Provider<SearchResultViewContract> hostProvider,
      Provider<UserProfileRepository> dataProvider) {
    return new ProvideStarredMeRowFactory(module, hostProvider, dataProvider);
  }

  public static SearchResultPresenterContract provideStarredMeRow(StarredListModule2 instance,
      SearchResultViewContract host, UserProfileRepository data) {
    return Preconditions.checkNotNull(instance.provideStarredMeRow(host, data), "Cannot return null from a non-@Nullable "
        + "@Provides method");
  }
}
