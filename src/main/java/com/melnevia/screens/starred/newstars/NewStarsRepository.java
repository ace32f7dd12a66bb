/*
 * Declares the new-stars data access: two reads that each emit one list, a Completable unstar by
 * id, and three methods that store, remove or add entries synchronously.
 */
package com.melnevia.screens.starred.newstars;

import com.melnevia.starred.model.NewStar;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.util.List;

public interface NewStarsRepository {
  String CACHE_KEY = "new_stars";

  Single<List<NewStar>> getCachedStars();

  Single<List<NewStar>> getStars();

  Completable unstarById(long id);

  void cacheStars(List<NewStar> list);

  void removeStar(NewStar newStar);

  void saveStar(NewStar newStar);
}
