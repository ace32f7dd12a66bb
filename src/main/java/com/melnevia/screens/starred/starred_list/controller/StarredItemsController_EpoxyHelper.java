/*
 * Gives StarredItemsController a new LoadingEpoxyModelBuilderImpl in mLoadingModel_ before every
 * build, always under id -1, so each build starts from a fresh model with the same identity.
 */
package com.melnevia.screens.starred.starred_list.controller;

import com.airbnb.epoxy.ControllerHelper;
import com.melnevia.screens.starred.starred_list.epoxy_model.LoadingEpoxyModelBuilderImpl;

/**
 * Creates the controller's auto model before each build (Epoxy looks this class up by name).
 */
public class StarredItemsController_EpoxyHelper extends ControllerHelper<StarredItemsController> {
    private final StarredItemsController controller;

    public StarredItemsController_EpoxyHelper(StarredItemsController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        controller.mLoadingModel_ = new LoadingEpoxyModelBuilderImpl();
        controller.mLoadingModel_.id(-1);
    }
}
