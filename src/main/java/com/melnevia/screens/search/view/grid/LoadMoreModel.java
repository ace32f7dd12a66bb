/*
 * Epoxy model for the load-more row: binds a bare View with no data, defaulting to the grid
 * load-more layout.
 */
package com.melnevia.screens.search.view.grid;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelClass;
import com.melnevia.R;

@EpoxyModelClass(layout = R.layout.view_load_more)
class LoadMoreModel extends EpoxyModel<View> {
    @Override
    protected int getDefaultLayout() { return R.layout.view_grid_load_more; }
}
