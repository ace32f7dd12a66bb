package com.melnevia.screens.starred.starred_list.epoxy_model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelClass;
import com.melnevia.R;

/**
 * Load-more row with no bound data. The annotation and getDefaultLayout name the same layout.
 */
@EpoxyModelClass(layout = R.layout.view_load_more)
public class LoadingEpoxyModel extends EpoxyModel<View> {
    @Override
    protected int getDefaultLayout() {
        return R.layout.view_load_more;
    }
}
