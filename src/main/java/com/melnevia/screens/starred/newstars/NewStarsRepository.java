package com.melnevia.screens.starred.newstars;

import com.melnevia.starred.model.NewStar;

import g.b.K;
import g.b.c_2;

import java.util.List;

public interface NewStarsRepository {
  String CACHE_KEY = "new_stars";

  K<List<NewStar>> getCachedStars();

  K<List<NewStar>> getStars();

  c_2 unstarById(long id);

  void cacheStars(List<NewStar> list);

  /**
   * removeStar and saveStar change single entries in the store that cacheStars fills.
   */
  void removeStar(NewStar newStar);

  void saveStar(NewStar newStar);
}
