/*
 * Plain Epoxy model for the view_progress_small layout, named both by the annotation and by
 * getDefaultLayout; it binds no data.
 */
package com.melnevia.screens.starred.starred_list.epoxy_model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelClass;
import com.melnevia.R;

@EpoxyModelClass(layout = R.layout.view_progress_small)
public class ProgressSmallEpoxyModel extends EpoxyModel<View> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_progress_small;
    }

}
