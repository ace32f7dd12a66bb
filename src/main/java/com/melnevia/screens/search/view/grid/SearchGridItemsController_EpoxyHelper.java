/*
 * Before each build, resetAutoModels replaces mLoadingModel_ with a new LoadingGridModel. It fixes
 * the model's id at -1 so it stays the same item across builds, and stages it to this controller.
 */
package com.melnevia.screens.search.view.grid;

import com.airbnb.epoxy.ControllerHelper;

/**
 * Creates the controller's @AutoModel fields before each model build; Epoxy finds this class by
 * its name.
 */
public class SearchGridItemsController_EpoxyHelper extends ControllerHelper<SearchGridItemsController> {
  private final SearchGridItemsController controller;

  public SearchGridItemsController_EpoxyHelper(SearchGridItemsController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    controller.mLoadingModel_ = new LoadingGridModel();
    controller.mLoadingModel_.id(-1);
    setControllerToStageTo(controller.mLoadingModel_, controller);
  }
}
