/*
 * Binds SearchCardFragment's views and click handlers once its view exists, and undoes the binding
 * in unbind. The superclass binding runs first. Then each required view is looked up, stored in
 * the fragment's field and, for the four clickable views, given a listener that calls the matching
 * fragment method. Each clickable view is also kept here so unbind can remove its listener before
 * the superclass cleanup runs.
 */
package com.melnevia.screens.search.view.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.screens.search.view.BaseSearchFragment_ViewBinding;
import com.melnevia.view.chat.DismissibleNotificationView;

import link.fls.swipestack.SwipeStack;

public class SearchCardFragment_ViewBinding extends BaseSearchFragment_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    private SearchCardFragment target;

    /**
     * Kept only so unbind can remove the listeners it set.
     */
    private View promotionView;
    private View starView;
    private View skipView;
    private View viewModeView;

    @UiThread
    public SearchCardFragment_ViewBinding(final SearchCardFragment target, View view) {
        super(target, view);
        this.target = target;

        // Required lookups throw when the layout lacks the view or it has the wrong type, naming
        // the field in the message.
        target.mSwipeStack = Utils.findRequiredViewAsType(view, R.id.swipeCardStack, "field 'mSwipeStack'", SwipeStack.class);
        target.mSearchContainer = Utils.findRequiredViewAsType(view, R.id.search_container, "field 'mSearchContainer'", ViewGroup.class);
        target.mOfflineLabel = Utils.findRequiredView(view, R.id.offline_label, "field 'mOfflineLabel'");

        // A single lookup serves both the field and the click handler; castView checks that the
        // view is a DismissibleNotificationView.
        View promotionViewView = Utils.findRequiredView(view, R.id.promote_notification,
                "field 'mPromoteNotificationView' and method 'onPromotionClicked'");
        target.mPromoteNotificationView =
                Utils.castView(promotionViewView, R.id.promote_notification, "field 'mPromoteNotificationView'", DismissibleNotificationView.class);
        promotionView = promotionViewView;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled.
        promotionViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPromotionClicked();
            }
        });

        View starViewView = Utils.findRequiredView(view, R.id.search_star_btn, "field 'mStarButton' and method 'onStarClicked'");
        target.mStarButton = starViewView;
        starView = starViewView;
        starViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so onStarClicked can run the bounce animation on
                // it.
                target.onStarClicked(clickedView);
            }
        });

        View skipViewView = Utils.findRequiredView(view, R.id.search_skip_btn, "field 'mSkipButton' and method 'onSkipClicked'");
        target.mSkipButton = skipViewView;
        skipView = skipViewView;
        skipViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSkipClicked(clickedView);
            }
        });

        // Only a handler is bound here; the view is not stored in any fragment field.
        viewModeView = Utils.findRequiredView(view, R.id.view_mode_btn, "method 'onViewModeChanged'");
        viewModeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewModeChanged();
            }
        });
    }

    @Override
    public void unbind() {
        SearchCardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwipeStack = null;
        target.mSearchContainer = null;
        target.mOfflineLabel = null;
        target.mPromoteNotificationView = null;
        target.mStarButton = null;
        target.mSkipButton = null;

        promotionView.setOnClickListener(null);
        promotionView = null;
        starView.setOnClickListener(null);
        starView = null;
        skipView.setOnClickListener(null);
        skipView = null;
        viewModeView.setOnClickListener(null);
        viewModeView = null;

        super.unbind();
    }
}
