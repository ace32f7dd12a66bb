/*
 * Adds chainable setters and optional bind, unbind and visibility listeners to
 * ManagedAdditionalPhotoItemModel, and re-types the id, layout and show overloads of EpoxyModel so
 * each returns this builder. The photo and photoClickListener fields belong to the parent model
 * and are written here after onMutation. handlePreBind and handlePostBind use
 * validateStateHasNotChangedSinceAdded to check that nothing changed after addTo. equals and
 * hashCode combine the parent's state, the photo, and whether each listener is set, and reset
 * clears all of these.
 */
package com.melnevia.screens.profile.additional_photos.model.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melnevia.instagram.photos.model.Photo;

/**
 * Builder for ManagedAdditionalPhotoItemModel. Every setter calls onMutation() before it writes its field,
 * and every setter returns this so calls can be chained.
 */
public class ManagedAdditionalPhotoItemModelBuilder extends ManagedAdditionalPhotoItemModel implements GeneratedModel<ManagedAdditionalPhotoItemModel.PhotoViewHolder>, ManagedPhotoItemModelBuilder {

    /**
     * Optional. handlePostBind calls it with this model, the holder and the position. equals and
     * hashCode look only at whether it is null.
     */
    private OnModelBoundListener<ManagedAdditionalPhotoItemModelBuilder, PhotoViewHolder> bindListener;

    /**
     * Optional. unbind calls it after super.unbind has run.
     */
    private OnModelUnboundListener<ManagedAdditionalPhotoItemModelBuilder, PhotoViewHolder> unbindListener;

    /**
     * Optional. onVisibilityStateChanged calls it before the parent's handler.
     */
    private OnModelVisibilityStateChangedListener<ManagedAdditionalPhotoItemModelBuilder, PhotoViewHolder> visibilityStateChangedListener;

    /**
     * Optional. onVisibilityChanged calls it before the parent's handler.
     */
    private OnModelVisibilityChangedListener<ManagedAdditionalPhotoItemModelBuilder, PhotoViewHolder> visibilityChangedListener;

    /**
     * Narrows the return type to this builder so a chain can go on to builder-only setters.
     */
    @Override
    public ManagedAdditionalPhotoItemModelBuilder show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * super.unbind runs before the unbind listener, so the listener sees the holder after the base
     * unbind has finished.
     */
    @Override
    public void unbind(PhotoViewHolder holder) {
        super.unbind(holder);
        // Reads the field once so the null check and the call use the same reference.
        OnModelUnboundListener<ManagedAdditionalPhotoItemModelBuilder, PhotoViewHolder> unbindListener = this.unbindListener;
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Returns the parent model's photo field under a different accessor name.
     */
    public Photo getUserAdditionalPhotoResponse() {
        return photo;
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder photo(Photo photo) {
        onMutation();
        this.photo = photo;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any object that is not this builder type, or a subclass of it, is unequal. The parent
        // model's own fields are compared in super.equals.
        if (!(o instanceof ManagedAdditionalPhotoItemModelBuilder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ManagedAdditionalPhotoItemModelBuilder managedAdditionalPhotoItemModelBuilder = (ManagedAdditionalPhotoItemModelBuilder) o;
        // Listeners are compared only by whether they are set. Two models holding different
        // non-null bind listeners still pass this check.
        if ((bindListener == null) != (managedAdditionalPhotoItemModelBuilder.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (managedAdditionalPhotoItemModelBuilder.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (managedAdditionalPhotoItemModelBuilder.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (managedAdditionalPhotoItemModelBuilder.visibilityChangedListener == null)) {
            return false;
        }
        Photo userAdditionalPhotoResponse = this.photo;
        // A null photo matches only a null photo. Otherwise Photo.equals decides.
        if (userAdditionalPhotoResponse == null ? managedAdditionalPhotoItemModelBuilder.photo != null : !userAdditionalPhotoResponse.equals(managedAdditionalPhotoItemModelBuilder.photo)) {
            return false;
        }
        // Like the other listeners, the click listener counts only by whether it is set, not by
        // its identity.
        if ((photoClickListener == null) == (managedAdditionalPhotoItemModelBuilder.photoClickListener == null)) {
            return true;
        }
        return false;
    }

    /**
     * The bind listener runs before the validation, so the check with the "during the bind call" message also
     * covers changes the listener makes.
     */
    @Override
    public void handlePostBind(PhotoViewHolder photoViewHolder, int i) {
        // The field is copied so the null check and the call see the same listener.
        OnModelBoundListener<ManagedAdditionalPhotoItemModelBuilder, PhotoViewHolder> listener = bindListener;
        if (listener != null) {
            listener.onModelBound(this, photoViewHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo comes first, then the model is passed to the controller's debug validation.
        // The two validate calls in the bind hooks depend on this step.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder p, PhotoViewHolder photoViewHolder, int i) {
        // The EpoxyViewHolder argument is not used. Only the state since addTo is checked.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder hide() {
        super.hide();
        return this;
    }

    @Override
    public int hashCode() {
        int i = 1;
        // Each of the four listener flags is added before the next multiplication by 31, in the
        // order equals checks them. For example, with super.hashCode() 0 and only
        // visibilityChangedListener set, i2 = 1 * 31 = 31. Large values wrap around on int
        // overflow.
        int i2 = ((((((((super.hashCode() * 31) + (bindListener != null ? 1 : 0)) * 31) + (unbindListener != null ? 1 : 0)) * 31) + (visibilityStateChangedListener != null ? 1 : 0)) * 31) + (visibilityChangedListener != null ? 1 : 0)) * 31;
        Photo userAdditionalPhotoResponse = this.photo;
        // A null photo adds 0. For the example above, 31 * 31 = 961.
        int hashCode = (i2 + (userAdditionalPhotoResponse != null ? userAdditionalPhotoResponse.hashCode() : 0)) * 31;
        // i starts at 1 and becomes 0 when there is no click listener, so the example with no
        // click listener returns 961 + 0 = 961.
        if (photoClickListener == null) {
            i = 0;
        }
        return hashCode + i;
    }

    /**
     * This calls super.id. The base-typed id overloads below call idPair, stringId,
     * stringIdWithLong, stringIds and ids, so those call super as well to avoid recursing.
     */
    @Override
    public ManagedAdditionalPhotoItemModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder idPair(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder stringId(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Delegates to layout, so the same instance is returned, typed as the interface.
     */
    @Override
    public ManagedPhotoItemModelBuilder layoutRes(@LayoutRes int i) {
        return layout(i);
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder stringIdWithLong(@Nullable CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder stringIds(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder ids(@Nullable Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder layout(@LayoutRes int i) {
        super.layout(i);
        return this;
    }

    /**
     * The listener gets this builder type and PhotoViewHolder, matching the call made in
     * handlePostBind.
     */
    @Override
    public ManagedAdditionalPhotoItemModelBuilder boundListener(OnModelBoundListener<ManagedAdditionalPhotoItemModelBuilder, PhotoViewHolder> listener) {
        onMutation();
        this.bindListener = listener;
        return this;
    }

    /**
     * Returns whatever was stored last. After modelClickListener this is the
     * WrappedEpoxyModelClickListener, not the caller's listener.
     */
    public View.OnClickListener getOnClickListener() {
        return photoClickListener;
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder clickListener(View.OnClickListener onClickListener) {
        // Overwrites any wrapped listener that modelClickListener stored.
        onMutation();
        this.photoClickListener = onClickListener;
        return this;
    }

    /**
     * A null listener clears photoClickListener. A non-null one is wrapped in WrappedEpoxyModelClickListener so it can be
     * stored as a View.OnClickListener. This replaces anything set by clickListener().
     */
    @Override
    public ManagedAdditionalPhotoItemModelBuilder modelClickListener(OnModelClickListener<ManagedAdditionalPhotoItemModelBuilder, PhotoViewHolder> listener) {
        onMutation();
        if (listener == null) {
            photoClickListener = null;
        } else {
            photoClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder unboundListener(OnModelUnboundListener<ManagedAdditionalPhotoItemModelBuilder, PhotoViewHolder> listener) {
        onMutation();
        this.unbindListener = listener;
        return this;
    }

    @Override
    public String toString() {
        // Prints the parent's photo and click listener under the labels
        // userAdditionalPhotoResponse and onClickListener, followed by the parent's toString.
        return "ManagedAdditionalPhotoItemModel_{userAdditionalPhotoResponse=" + this.photo + ", onClickListener=" + this.photoClickListener + "}" + super.toString();
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder visibilityChangedListener(OnModelVisibilityChangedListener<ManagedAdditionalPhotoItemModelBuilder, PhotoViewHolder> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    /**
     * This base-typed overload routes through idPair. A caller holding the plain EpoxyModel type
     * therefore still reaches super.id(long, long) and gets this instance back.
     */
    @Override
    public EpoxyModel id(long j, long j2) {
        return idPair(j, j2);
    }

    /**
     * The listener is called before super.onVisibilityChanged. The same order holds in
     * onVisibilityStateChanged.
     */
    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, PhotoViewHolder photoViewHolder) {
        // The field is copied so the null check and the call see the same listener.
        OnModelVisibilityChangedListener<ManagedAdditionalPhotoItemModelBuilder, PhotoViewHolder> listener = visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, photoViewHolder, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, photoViewHolder);
    }

    /**
     * Routes through stringId, which calls super.id(CharSequence).
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence charSequence) {
        return stringId(charSequence);
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder visibilityStateListener(OnModelVisibilityStateChangedListener<ManagedAdditionalPhotoItemModelBuilder, PhotoViewHolder> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence charSequence, long j) {
        return stringIdWithLong(charSequence, j);
    }

    @Override
    public void onVisibilityStateChanged(int i, PhotoViewHolder photoViewHolder) {
        // The field is copied so the null check and the call see the same listener.
        OnModelVisibilityStateChangedListener<ManagedAdditionalPhotoItemModelBuilder, PhotoViewHolder> listener = visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, photoViewHolder, i);
        }
        super.onVisibilityStateChanged(i, photoViewHolder);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence charSequence, @Nullable CharSequence[] charSequenceArr) {
        // Routes through stringIds, which calls super.id(CharSequence, CharSequence...).
        return stringIds(charSequence, charSequenceArr);
    }

    /**
     * Clears every field this builder owns, plus the photo and click listener from the parent,
     * before super.reset.
     */
    @Override
    public ManagedAdditionalPhotoItemModelBuilder reset() {
        // The listeners are cleared first, so a reused model neither compares nor hashes as having
        // any listener.
        bindListener = null;
        unbindListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        photo = null;
        photoClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable Number[] numberArr) {
        // Routes through ids, which calls super.id(Number...).
        return ids(numberArr);
    }

    @Override
    public ManagedAdditionalPhotoItemModelBuilder show() {
        // Narrows the return type to this builder so a chain can keep going.
        super.show();
        return this;
    }
}
