/*
 * Describes one starred-response row for an Epoxy list, while the row data itself sits in fields
 * inherited from StarredResponseEpoxyModel. Each setter records a change through onMutation and
 * returns the same model, so calls can be chained. Epoxy drives the lifecycle through
 * handlePreBind, the bind, handlePostBind and later unbind, and the model invokes any optional
 * bound, unbound and visibility listeners at those points. equals and hashCode decide whether two
 * models hold the same content: the response is compared by value, but listeners and the
 * placeholder only by whether they are set. reset puts every field back to its default so the
 * instance can be reused.
 */
package com.melnevia.screens.starred.starred_list.epoxy_model;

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
import com.melnevia.starred.model.StarredResponse;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * Epoxy model for {@link StarredResponseEpoxyModel}; the attributes live in the parent class.
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public class StarredResponseModel extends StarredResponseEpoxyModel implements
        GeneratedModel<StarredResponseEpoxyModel.StarredResponseHolder>, StarredResponseModelBuilder {
  // Optional callback run after each bind; set through onBind, and cleared by reset or by passing
  // null.
  private OnModelBoundListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // With Epoxy's debug validation on, this compares the model's current state against the state
  // recorded when it was added, so an edit made after adding fails here instead of leaving a stale
  // row.
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final StarredResponseEpoxyModel.StarredResponseHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final StarredResponseEpoxyModel.StarredResponseHolder object,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the bound listener, so a change made inside that listener is reported
    // as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StarredResponseModel onBind(
      OnModelBoundListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> listener) {
    // Setting a listener counts as a mutation like any other setter; passing null removes it.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StarredResponseEpoxyModel.StarredResponseHolder object) {
    if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The listener hears the change first, then the parent class handles the same visibility
    // values.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StarredResponseModel onUnbind(
      OnModelUnboundListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StarredResponseEpoxyModel.StarredResponseHolder object) {
    if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StarredResponseModel onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StarredResponseModel onVisibilityChanged(
      OnModelVisibilityChangedListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StarredResponseEpoxyModel.StarredResponseHolder object) {
    // The parent unbinds the holder before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public VectorDrawableCompat getPlaceholder() {
    return placeholder;
  }

  @Override
  public StarredResponseModel setPlaceholder(VectorDrawableCompat placeholder) {
    onMutation();
    this.placeholder = placeholder;
    return this;
  }

  @Override
  public StarredResponseModel reset() {
    // All four listeners and every row field go back to null or false before the parent runs its
    // own reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    response = null;
    showStarButton = false;
    placeholder = null;
    itemClickListener = null;
    starEnabled = false;
    super.reset();
    return this;
  }

  @Override
  public StarredResponseModel show() {
    super.show();
    return this;
  }

  @Override
  public StarredResponseModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StarredResponseModel hide() {
    super.hide();
    return this;
  }

  @Override
  public StarredResponseModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public StarredResponse getStarredResponse() {
    return response;
  }

  @Override
  public StarredResponseModel setStarredResponse(StarredResponse response) {
    onMutation();
    this.response = response;
    return this;
  }

  // The response is compared with its own equals, but the four listeners, the placeholder and
  // itemClickListener only by being null or not. For example, two models with equal responses, the
  // same star flag and different non-null click listeners are equal.
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StarredResponseModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StarredResponseModel that = (StarredResponseModel) o;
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
    if (response != null ? !response.equals(that.response) : that.response != null) {
      return false;
    }
    if (showStarButton != that.showStarButton) {
      return false;
    }
    if ((placeholder == null) != (that.placeholder == null)) {
      return false;
    }
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      return false;
    }
    return true;
  }

  // Mirrors equals by mixing in a 0 or 1 for each presence-only field and the response's own hash,
  // each step as 31 * result + value with int wrap-around. Take h as super.hashCode(), with every
  // field null or false except showStarButton and itemClickListener. The result is h * 31^8 + 31^2
  // + 1, which is h * 31^8 + 962.
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (response != null ? response.hashCode() : 0);
    result = 31 * result + (showStarButton ? 1 : 0);
    result = 31 * result + (placeholder != null ? 1 : 0);
    result = 31 * result + (itemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Once the parent has added the model, addWithDebugValidation records its state as the
    // baseline for the pre-bind and post-bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  // Every id overload only forwards to the parent and returns this as StarredResponseModel, so
  // chained calls keep the concrete type.
  @Override
  public StarredResponseModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StarredResponseModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StarredResponseModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StarredResponseModel id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public StarredResponseModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StarredResponseModel id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public StarredResponseModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StarredResponseModel setStarred(boolean starred) {
    onMutation();
    showStarButton = starred;
    return this;
  }

  public boolean isStarred() {
    return showStarButton;
  }

  @Override
  public StarredResponseModel setStarredMeSection(boolean starredMeSection) {
    onMutation();
    starEnabled = starredMeSection;
    return this;
  }

  public boolean isStarredMeSection() {
    return starEnabled;
  }

  @Override
  public String toString() {
    return "StarredResponseEpoxyModel_{"
        + "starredResponse=" + response
        + ", isStarred=" + showStarButton
        + ", placeholder=" + placeholder
        + ", onClickListener=" + itemClickListener
        + ", isStarredMeSection=" + starEnabled
        + "}"
        + super.toString();
  }

  @Override
  public StarredResponseModel onClick(View.OnClickListener itemClickListener) {
    onMutation();
    this.itemClickListener = itemClickListener;
    return this;
  }

  public View.OnClickListener getOnClickListener() {
    return itemClickListener;
  }

  @Override
  public StarredResponseModel onClick(
      OnModelClickListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> listener) {
    onMutation();
    // Passing null clears the click field. Otherwise the model-level listener is wrapped in
    // WrappedEpoxyModelClickListener so it can act as the row's View.OnClickListener.
    if (listener == null) {
      itemClickListener = null;
    } else {
      itemClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }
}
