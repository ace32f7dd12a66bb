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
import com.airbnb.epoxy.w;
import com.melnevia.R;
import com.melnevia.network.api_model.search.response.SearchedUser;

import java.util.BitSet;

/**
 * Epoxy model for one search-result tile. g0 rejects it unless both a user and a click listener
 * have been set.
 */
public class SquareSearchGridItemViewModel extends EpoxyModel<SquareSearchGridItemView> implements GeneratedModel<SquareSearchGridItemView>, SquareSearchGridItemViewModelBuilder {
    private OnModelBoundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set by user(), and bit 1 by onClick() or setOnBindListener(). J0() clears both.
     */
    private final BitSet requiredFields = new BitSet(2);
    @NonNull
    private SearchedUser userInfo;
    @NonNull
    private View.OnClickListener clickListener;

    @LayoutRes
    @Override
    protected int m0() {
        return R.layout.item_search_grid_view;
    }

    @Override
    public void E(SquareSearchGridItemView objectToBind, int position) {
        OnModelBoundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, objectToBind, position);
        }
        Q0("The model was changed during the bind call.", position);
    }

    @Override
    public void Z(EpoxyViewHolder holder, SquareSearchGridItemView objectToBind, int position) {
        Q0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SquareSearchGridItemViewModel s0() {
        super.s0();
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel id(long id) {
        super.u0(id);
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel idPair(long id1, long id2) {
        super.v0(id1, id2);
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel title(@Nullable CharSequence title) {
        super.w0(title);
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel titleAndId(@Nullable CharSequence title, long id) {
        super.x0(title, id);
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel titleWithArgs(@Nullable CharSequence title, @Nullable CharSequence... argsFormat) {
        super.y0(title, argsFormat);
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel ids(@Nullable Number... ids) {
        super.z0(ids);
        return this;
    }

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
        // Listeners compare only by whether they are set, so swapping one non-null listener for
        // another keeps two models equal. userInfo and clickListener compare by value.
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
    public SquareSearchGridItemViewModel C0(@LayoutRes int backgroundColor) {
        super.C0(backgroundColor);
        return this;
    }

    @Override
    public void g0(w holder) {
        super.g0(holder);
        h0(holder);
        // Throws if user() or a click-listener setter has not been called since construction or
        // the last J0().
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setUserInfo");
        }
        if (!requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setClickListener");
        }
    }

    @Override
    public SquareSearchGridItemViewModel setOnVisibilityChangedListener(OnModelBoundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onVisibilityChangedListener) {
        E0();
        // Stored in the field that E() calls on bind.
        this.onModelBoundListener_epoxyGeneratedModel = onVisibilityChangedListener;
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel setOnVisibilityStateChangedListener(OnModelUnboundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onVisibilityStateChangedListener) {
        E0();
        // Stored in the field that P0() calls.
        this.onModelUnboundListener_epoxyGeneratedModel = onVisibilityStateChangedListener;
        return this;
    }


    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals, where each listener adds only 1 or 0. With no listeners set, these four
        // steps multiply the parent hash by 31^4 = 923521 before userInfo and clickListener are
        // mixed in.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (userInfo != null ? userInfo.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public SquareSearchGridItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.c_2 spanSizeOverride) {
        return O0(spanSizeOverride);
    }

    @Override
    public SquareSearchGridItemViewModel setOnModelClickListener(OnModelVisibilityChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onModelClickListener) {
        E0();
        // Stored in the field that H0() calls.
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelClickListener;
        return this;
    }

    @Override
    public void H0(float previouslyVisibleDx, float previouslyVisibleDy, int totalDx, int totalDy, SquareSearchGridItemView view) {
        OnModelVisibilityChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            // The listener runs before the parent's handling.
            listener.a(this, view, previouslyVisibleDx, previouslyVisibleDy, totalDx, totalDy);
        }
        super.H0(previouslyVisibleDx, previouslyVisibleDy, totalDx, totalDy, view);
    }

    @Override
    public SquareSearchGridItemViewModel setOnUnbindListener(OnModelVisibilityStateChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> onUnbindListener) {
        E0();
        // Stored in the field that I0() calls.
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onUnbindListener;
        return this;
    }

    @Override
    public SquareSearchGridItemViewModelBuilder backgroundColor(@LayoutRes int backgroundColor) {
        return C0(backgroundColor);
    }

    @Override
    public void I0(int position, SquareSearchGridItemView object) {
        OnModelVisibilityStateChangedListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            // The listener runs before the parent's handling.
            listener.a(this, object, position);
        }
        super.I0(position, object);
    }

    @Override
    public SquareSearchGridItemViewModel J0() {
        // Resets every listener, both required bits and both values. A reused model must get
        // user() and a click listener again before g0 passes.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        requiredFields.clear();
        this.userInfo = null;
        this.clickListener = null;
        super.J0();
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel L0() {
        super.L0();
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel M0(boolean show) {
        super.M0(show);
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel O0(@Nullable c_2 spanSizeOverride) {
        super.O0(spanSizeOverride);
        return this;
    }

    @Override
    public void P0(SquareSearchGridItemView object) {
        // The parent's handling runs first, then the listener.
        super.P0(object);
        OnModelUnboundListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, object);
        }
    }

    @Override
    public int p0(int spanCount, int position, int itemCount) {
        // Always returns the full span count, so the tile fills a whole row at any position.
        return spanCount;
    }

    @Override
    public void i0(SquareSearchGridItemView object) {
        // Full bind: always reloads the photo and reapplies the click listener.
        super.i0(object);
        object.loadProfilePhoto(userInfo);
        object.setClickListener(clickListener);
    }

    @Override
    public void j0(SquareSearchGridItemView object, EpoxyModel previousModel) {
        // A previous model of another type has no values to diff against, so fall back to a full
        // bind.
        if (!(previousModel instanceof SquareSearchGridItemViewModel)) {
            i0(object);
            return;
        }
        SquareSearchGridItemViewModel that = (SquareSearchGridItemViewModel) previousModel;
        // Calls the parent's i0 rather than this class's, so the photo is reloaded only when
        // userInfo differs.
        super.i0(object);
        // The comparison is null-safe on both sides.
        if (userInfo != null ? !userInfo.equals(that.userInfo) : that.userInfo != null) {
            object.loadProfilePhoto(userInfo);
        }
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            object.setClickListener(clickListener);
        }
    }

    @NonNull
    public SearchedUser getUserInfo() {
        return userInfo;
    }

    @Override
    public SquareSearchGridItemViewModel user(@NonNull SearchedUser betaUserInfo) {
        // Null is rejected before the required bit is set, so a failed call leaves the model
        // unchanged.
        if (betaUserInfo == null) {
            throw new IllegalArgumentException("userInfo cannot be null");
        }
        requiredFields.set(0);
        E0();
        this.userInfo = betaUserInfo;
        return this;
    }

    @NonNull
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public SquareSearchGridItemViewModel onClick(@NonNull View.OnClickListener clickListener) {
        // Null is rejected before the required bit is set, so a failed call leaves the model
        // unchanged.
        if (clickListener == null) {
            throw new IllegalArgumentException("clickListener cannot be null");
        }
        requiredFields.set(1);
        E0();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public SquareSearchGridItemViewModel setOnBindListener(@NonNull OnModelClickListener<SquareSearchGridItemViewModel, SquareSearchGridItemView> clickListener) {
        // Counts as setting the click listener. Bit 1 is set in every case, a non-null argument is
        // wrapped in O0, and null clears clickListener.
        requiredFields.set(1);
        E0();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public String toString() {
        return "SquareSearchGridItemViewModel_{" +
                "userInfo_SearchedUser=" + userInfo +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

}
