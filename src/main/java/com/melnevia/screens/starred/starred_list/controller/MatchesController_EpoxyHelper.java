/*
 * Gives MatchesController a new LoadingMatchesEpoxyModel in mLoadingMatchesModel_ before every
 * build, always under id -1, so the loading row keeps one identity across builds.
 */
package com.melnevia.screens.starred.starred_list.controller;

import com.airbnb.epoxy.ControllerHelper;
import com.melnevia.screens.starred.starred_list.epoxy_model.LoadingMatchesEpoxyModel;

/**
 * Creates the controller's auto model before each build (Epoxy looks this class up by name).
 */
public class MatchesController_EpoxyHelper extends ControllerHelper<MatchesController> {
    private final MatchesController controller;

    public MatchesController_EpoxyHelper(MatchesController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        controller.mLoadingMatchesModel_ = new LoadingMatchesEpoxyModel();
        controller.mLoadingMatchesModel_.id(-1);
    }
}
