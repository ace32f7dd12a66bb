/*
 * Connects SearchGridFragment's views and click handler to an inflated layout. The constructor
 * looks up the grid, the offline label and the view-mode button, assigns the first two to the
 * fragment and wires the button to onViewModeChanged; unbind reverses each step.
 */
package com.melnevia.screens.search.view.grid;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.screens.search.view.BaseSearchFragment_ViewBinding;

public class SearchGridFragment_ViewBinding extends BaseSearchFragment_ViewBinding {
    private SearchGridFragment target;

    private View viewModeButton;

    @UiThread
    public SearchGridFragment_ViewBinding(final SearchGridFragment target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if the layout lacks the id or the view has the wrong type, so a
        // missing view fails here rather than at first use.
        target.mSearchGridView = Utils.findRequiredViewAsType(source, R.id.search_grid_view, "field 'mSearchGridView'", RecyclerView.class);
        target.mOfflineLabel = Utils.findRequiredView(source, R.id.offline_label, "field 'mOfflineLabel'");
        viewModeButton = Utils.findRequiredView(source, R.id.view_mode_btn, "method 'onViewModeChanged'");
        // ButterKnife's debouncing listener ignores further clicks until the main thread has moved
        // past the first one.
        viewModeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewModeChanged();
            }
        });
    }

    @Override
    public void unbind() {
        SearchGridFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchGridView = null;
        target.mOfflineLabel = null;

        viewModeButton.setOnClickListener(null);
        viewModeButton = null;

        // Base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
