/*
 * Binds one SearchedUser and one click listener to a SquareSearchGridItemView: bind loads the
 * user's profile photo into the view and attaches the listener to it. The fluent setters call
 * onMutation before changing a field and mark the required bits that addTo checks. When a previous
 * model of the same class is given, bind reapplies only the values that differ. Four optional
 * listeners are called from the post-bind, unbind and two visibility hooks, and equals and
 * hashCode count only whether each one is set. getSpanSize returns the full span count, so in a
 * grid each tile takes a whole row.
 */
package com.melnevia.view;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.melnevia.R;
import com.melnevia.network.api_model.search.response.SearchedUser;

import java.util.BitSet;

/**
 * Epoxy model for one search-result tile. addTo rejects it unless both a user and a click listener
 * have been set.
 */
public class SquareSearchGridItemViewModel extends EpoxyModel<SquareSearchGridItemView> implements GeneratedModel<SquareSearchGridItemView>, SquareSearchGridItemViewModelBuilder {
    /**
     * Optional, called from handlePostBind. Only its null-ness enters equals and hashCode, so
     * replacing one non-null listener with another leaves the model equal to before.
     */
    private OnModelBoundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Optional, called from unbind after the parent's unbind; set through
     * setOnVisibilityStateChangedListener.
     */
    private OnModelUnboundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onModelUnboundListener_epoxyGeneratedModel;
    /**
     * Optional, called from onVisibilityStateChanged; set through setOnUnbindListener.
     */
    private OnModelVisibilityStateChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * Optional, called from onVisibilityChanged; set through setOnModelClickListener.
     */
    private OnModelVisibilityChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set by user(), and bit 1 by onClick() or setOnBindListener(). reset() clears both.
     */
    private final BitSet requiredFields = new BitSet(2);
    /**
     * Non-null once user() has run, because user() rejects null; reset() returns it to null.
     */
    @NonNull
    private SearchedUser userInfo;
    /**
     * Set by onClick() or setOnBindListener(). It is compared with equals() in equals() and in the
     * diffing bind, so passing a different listener instance counts as a change.
     */
    @NonNull
    private View.OnClickListener clickListener;

    /**
     * Used as the layout to inflate unless layout() sets another one.
     */
    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_search_grid_view;
    }

    /**
     * Runs after bind. It calls the bound listener first and then checks the model still matches
     * the state recorded when it was added, so a listener that mutates the model fails this check.
     */
    @Override
    public void handlePostBind(SquareSearchGridItemView objectToBind, int position) {
        OnModelBoundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, objectToBind, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Checks before binding that no setter changed the model after addTo recorded its state.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, SquareSearchGridItemView objectToBind, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * This and the id, layout, show and spanSizeOverride overrides below delegate to EpoxyModel
     * and return this typed as this class, so a builder chain keeps access to user() and
     * onClick().
     */
    @Override
    public SquareSearchGridItemViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel id(@Nullable CharSequence title) {
        super.id(title);
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel id(@Nullable CharSequence title, long id) {
        super.id(title, id);
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel id(@Nullable CharSequence title, @Nullable CharSequence... argsFormat) {
        super.id(title, argsFormat);
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Epoxy compares models with this method, so it must stay in step with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SquareSearchGridItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SquareSearchGridItemViewModel that = (SquareSearchGridItemViewModel) o;
        // Compares only whether each listener is set. For example, two models with the same user,
        // the same click listener and different non-null bound listeners are equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (userInfo != null ? !userInfo.equals(that.userInfo) : that.userInfo != null) {
            return false;
        }
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public SquareSearchGridItemViewModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // Records the controller and the model's state for the
        // validateStateHasNotChangedSinceAdded checks in handlePreBind and handlePostBind.
        addWithDebugValidation(holder);
        // Throws if user() or a click-listener setter has not been called since construction or
        // the last reset().
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setUserInfo");
        }
        if (!requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setClickListener");
        }
    }

    @Override
    public SquareSearchGridItemViewModel setOnVisibilityChangedListener(OnModelBoundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onVisibilityChangedListener) {
        // Called before the field changes, so Epoxy can reject a change made after the model was
        // added to a controller.
        onMutation();
        // Stored in the field that handlePostBind() calls on bind.
        this.onModelBoundListener_epoxyGeneratedModel = onVisibilityChangedListener;
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel setOnVisibilityStateChangedListener(OnModelUnboundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onVisibilityStateChangedListener) {
        onMutation();
        // Stored in the field that unbind() calls.
        this.onModelUnboundListener_epoxyGeneratedModel = onVisibilityStateChangedListener;
        return this;
    }


    /**
     * Mirrors equals: each listener adds 1 or 0, then userInfo and clickListener add their own
     * hashes. Changing one method without the other breaks diffing and the add-time check.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (userInfo != null ? userInfo.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public SquareSearchGridItemViewModel setOnModelClickListener(OnModelVisibilityChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onModelClickListener) {
        onMutation();
        // Stored in the field that onVisibilityChanged() calls.
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelClickListener;
        return this;
    }

    /**
     * The listener is called before the parent's handling.
     */
    @Override
    public void onVisibilityChanged(float previouslyVisibleDx, float previouslyVisibleDy, int totalDx, int totalDy, SquareSearchGridItemView view) {
        OnModelVisibilityChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, previouslyVisibleDx, previouslyVisibleDy, totalDx, totalDy);
        }
        super.onVisibilityChanged(previouslyVisibleDx, previouslyVisibleDy, totalDx, totalDy, view);
    }

    @Override
    public SquareSearchGridItemViewModel setOnUnbindListener(OnModelVisibilityStateChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onUnbindListener) {
        onMutation();
        // Stored in the field that onVisibilityStateChanged() calls.
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onUnbindListener;
        return this;
    }

    /**
     * The listener is called before the parent's handling, in the same order as
     * onVisibilityChanged.
     */
    @Override
    public void onVisibilityStateChanged(int position, SquareSearchGridItemView object) {
        OnModelVisibilityStateChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, position);
        }
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public SquareSearchGridItemViewModel reset() {
        // Resets every listener, both required bits and both values. A reused model must get
        // user() and a click listener again before addTo passes.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        requiredFields.clear();
        this.userInfo = null;
        this.clickListener = null;
        // The parent's reset runs last, after this class's fields are cleared.
        super.reset();
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel show() {
        super.show();
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Unlike the visibility hooks, the parent runs first and the listener afterwards.
     */
    @Override
    public void unbind(SquareSearchGridItemView object) {
        super.unbind(object);
        OnModelUnboundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    /**
     * Ignores position and itemCount. For example, with spanCount 3 this returns 3, so the tile
     * fills every column of its row.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    /**
     * The full bind, used when there is no comparable previous model: it always reloads the photo
     * and sets the listener.
     */
    @Override
    public void bind(SquareSearchGridItemView object) {
        super.bind(object);
        object.loadProfilePhoto(userInfo);
        object.setClickListener(clickListener);
    }

    @Override
    public void bind(SquareSearchGridItemView object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so everything is
        // bound.
        if (!(previousModel instanceof SquareSearchGridItemViewModel)) {
            bind(object);
            return;
        }
        SquareSearchGridItemViewModel that = (SquareSearchGridItemViewModel) previousModel;
        // Calls the parent's bind rather than this class's, so the photo is reloaded only when
        // userInfo differs.
        super.bind(object);
        if (userInfo != null ? !userInfo.equals(that.userInfo) : that.userInfo != null) {
            object.loadProfilePhoto(userInfo);
        }
        // A listener that is equal to the previous one is not set on the view again.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            object.setClickListener(clickListener);
        }
    }

    /**
     * Returns null before user() is called or after reset().
     */
    @NonNull
    public SearchedUser getUserInfo() {
        return userInfo;
    }

    /**
     * The null check runs before any state changes, so a rejected call neither sets bit 0 nor
     * marks a mutation.
     */
    @Override
    public SquareSearchGridItemViewModel user(@NonNull SearchedUser betaUserInfo) {
        if (betaUserInfo == null) {
            throw new IllegalArgumentException("userInfo cannot be null");
        }
        requiredFields.set(0);
        onMutation();
        this.userInfo = betaUserInfo;
        return this;
    }

    @NonNull
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Same pattern as user(): a null argument is rejected before bit 1 is set or the field
     * changes.
     */
    @Override
    public SquareSearchGridItemViewModel onClick(@NonNull View.OnClickListener clickListener) {
        if (clickListener == null) {
            throw new IllegalArgumentException("clickListener cannot be null");
        }
        requiredFields.set(1);
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel setOnBindListener(@NonNull OnModelClickListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> clickListener) {
        // Counts as setting the click listener. Bit 1 is set in every case, a non-null argument is
        // wrapped in WrappedEpoxyModelClickListener, and null clears clickListener.
        requiredFields.set(1);
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    /**
     * Prints both required values, then the parent's description.
     */
    @Override
    public String toString() {
        return "SquareSearchGridItemViewModel_{" +
                "userInfo_SearchedUser=" + userInfo +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

}
