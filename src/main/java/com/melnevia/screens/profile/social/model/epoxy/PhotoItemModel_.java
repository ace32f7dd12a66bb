/*
 * Builds the Epoxy model for one photo tile and implements the builder, so every setter returns
 * this concrete type. Each setter calls onMutation before it writes a field, and handlePreBind and
 * handlePostBind both check that the state is unchanged since addTo. A model must therefore be
 * fully configured before it is added to a controller. Bind, unbind and visibility events go first
 * to the optional listeners held here, then to the parent class. In equals and hashCode the photo
 * is compared by value, but listeners only by whether they are present, so replacing one non-null
 * listener with another does not count as a change.
 */
package com.melnevia.screens.profile.social.model.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.melnevia.instagram.auth.model.ChatMessageItem;

public class PhotoItemModel_ extends PhotoItemModel
        implements GeneratedModel<PhotoItemModel.PhotoViewHolder>, PhotoItemModelBuilder {

    /**
     * Invoked from handlePostBind after every bind. Null means no callback.
     */
    private OnModelBoundListener<PhotoItemModel_, PhotoViewHolder> boundListener;
    /**
     * Invoked from unbind only after the parent class has finished unbinding.
     */
    private OnModelUnboundListener<PhotoItemModel_, PhotoViewHolder> unboundListener;
    /**
     * Forwarded from onVisibilityStateChanged before the parent class sees the event.
     */
    private OnModelVisibilityStateChangedListener<PhotoItemModel_, PhotoViewHolder> visibilityStateChangedListener;
    /**
     * Forwarded from onVisibilityChanged before the parent class sees the event, with the visible
     * percentages and pixel sizes.
     */
    private OnModelVisibilityChangedListener<PhotoItemModel_, PhotoViewHolder> visibilityChangedListener;

    /**
     * This and the show, hide, layout and id overrides only narrow the return type so chains keep
     * the PhotoItemModel_ type. Behaviour comes from the parent class.
     */
    @Override
    public PhotoItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PhotoItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback params) {
        super.spanSizeOverride(params);
        return this;
    }

    @Override
    public void handlePostBind(PhotoViewHolder holder, int position) {
        // The bound listener runs before the "changed during the bind call" validation, so it
        // always runs first.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // Any change that the bound listener or the bind itself made to the model is reported here
        // with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PhotoViewHolder object, int position) {
        // Runs before binding, so it catches edits made after addTo but before the view was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(PhotoViewHolder holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public int hashCode() {
        // Each listener adds 1 when set and 0 when null, so which listener is set never affects
        // the hash. For example, with everything null the result is the parent's hash times 31 to
        // the sixth power (887503681), wrapping on int overflow.
        int superHashCode = super.hashCode();
        superHashCode = 31 * superHashCode + (boundListener != null ? 1 : 0);
        superHashCode = 31 * superHashCode + (unboundListener != null ? 1 : 0);
        superHashCode = 31 * superHashCode + (visibilityStateChangedListener != null ? 1 : 0);
        superHashCode = 31 * superHashCode + (visibilityChangedListener != null ? 1 : 0);
        superHashCode = 31 * superHashCode + (photo != null ? photo.hashCode() : 0);
        superHashCode = 31 * superHashCode + (onClickListener != null ? 1 : 0);
        return superHashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoItemModel_)) return false;
        // The parent class must agree as well; the checks below only add the fields declared for
        // this model.
        if (!super.equals(o)) return false;

        PhotoItemModel_ that = (PhotoItemModel_) o;

        // Listeners are compared only by null-ness, matching hashCode, which keeps equals and
        // hashCode consistent.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // A null photo equals only another null photo; otherwise ChatMessageItem.equals decides.
        if (photo != null ? !photo.equals(that.photo) : that.photo != null) {
            return false;
        }
        if ((onClickListener == null) != (that.onClickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // Leaves the four listeners out and appends the parent's description after the closing
        // brace.
        return "PhotoItemModel_{" +
                "photo=" + photo +
                ", onClickListener=" + onClickListener +
                "}" + super.toString();
    }

    @Override
    public PhotoItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public PhotoItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the parent's addTo, so the model is already in the controller when it is
        // registered for the later "changed since added" checks.
        addWithDebugValidation(controller);
    }

    @Override
    public PhotoItemModel_ onBind(
            OnModelBoundListener<PhotoItemModel_, PhotoViewHolder> listener) {
        // onMutation runs before the write, so changing a model that was already added is reported
        // by Epoxy instead of silently altering a bound view.
        onMutation();
        this.boundListener = listener;
        return this;
    }

    /**
     * Returns either the plain listener from clickListener or the wrapper created by onClick,
     * whichever was set last.
     */
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public PhotoItemModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.onClickListener = clickListener;
        return this;
    }

    @Override
    public PhotoItemModel_ onClick(
            OnModelClickListener<PhotoItemModel_, PhotoViewHolder> clickListener) {
        onMutation();
        // A null listener clears the shared field. Otherwise the wrapper passes this model and its
        // holder to the listener on each click.
        if (clickListener == null) {
            this.onClickListener = null;
        } else {
            this.onClickListener = new WrappedEpoxyModelClickListener<PhotoItemModel_, PhotoViewHolder>(clickListener);
        }
        return this;
    }

    @Override
    public PhotoItemModel_ onUnbind(
            OnModelUnboundListener<PhotoItemModel_, PhotoViewHolder> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public PhotoItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PhotoItemModel_, PhotoViewHolder> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public PhotoItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PhotoItemModel_, PhotoViewHolder> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public PhotoItemModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PhotoItemModel_ reset() {
        // Clears every field this class adds, plus photo and the click listener, before delegating
        // to super.reset.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        this.photo = null;
        this.onClickListener = null;
        // The parent's reset runs only after the fields above are cleared.
        super.reset();
        return this;
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                   int visibleHeight, int visibleWidth, PhotoViewHolder object) {
        // The field is read once into a local, and the listener runs before the parent class
        // handles the event.
        OnModelVisibilityChangedListener<PhotoItemModel_, PhotoViewHolder> listener = visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(
                    this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void onVisibilityStateChanged(int visibilityState, PhotoViewHolder object) {
        // Same order as onVisibilityChanged: the listener first, then the parent class.
        OnModelVisibilityStateChangedListener<PhotoItemModel_, PhotoViewHolder> listener = visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @SuppressWarnings("unchecked")
    @Override
    public PhotoItemModel_ id(long id) {
        super.id(id);
        return this;
    }


    @SuppressWarnings("unchecked")
    @Override
    public PhotoItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public PhotoItemModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public PhotoItemModel_ id(@Nullable CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public PhotoItemModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public PhotoItemModel_ id(
            @Nullable Number... objects) {
        super.id(objects);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public PhotoItemModel_ photo(ChatMessageItem photo) {
        // The photo is part of equals and hashCode, so setting an unequal item makes Epoxy treat
        // the model as changed.
        onMutation();
        this.photo = photo;
        return this;
    }

    /**
     * Returns null after reset or if no photo was ever set.
     */
    public ChatMessageItem getPhoto() {
        return photo;
    }
}
