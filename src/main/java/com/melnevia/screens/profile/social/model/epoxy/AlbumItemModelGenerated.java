/*
 * The concrete album model that Epoxy controllers use. It adds chainable setters for the id, the
 * attributes and the listeners; each attribute setter calls onMutation first so a change to a
 * model already added can be caught. It calls the optional bound, unbound and visibility listeners
 * around the base model's hooks. equals and hashCode compare the album by value but each listener
 * only by whether it is set, and Epoxy uses that to decide whether a row needs rebinding.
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
import com.melnevia.instagram.auth.model.Account;

/**
 * Generated version that implements the builder interface.
 * This uses overloading to allow method chaining.
 */
public class AlbumItemModelGenerated extends AlbumItemModel implements AlbumItemModelBuilder, GeneratedModel<AlbumItemModel.AlbumViewHolder> {
  /**
   * Optional callbacks: each is null until set, is compared in equals only by nullness, and is
   * cleared by reset.
   */
  private OnModelBoundListener<AlbumItemModelGenerated, AlbumViewHolder> boundListener;

  private OnModelUnboundListener<AlbumItemModelGenerated, AlbumViewHolder> unbindListener;

  private OnModelVisibilityStateChangedListener<AlbumItemModelGenerated, AlbumViewHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<AlbumItemModelGenerated, AlbumViewHolder> visibilityChangedListener;

  /**
   * The id setters return this as the concrete class so calls can chain; the id(...) overrides
   * further down route back through them.
   */
  @Override
  public AlbumItemModelGenerated setIdLong(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AlbumItemModelGenerated setIdLongs(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AlbumItemModelGenerated setIdString(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public AlbumItemModelGenerated setIdStringAndLong(@Nullable CharSequence id,
      long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public AlbumItemModelGenerated setIdStrings(@Nullable CharSequence id,
      @Nullable CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public AlbumItemModelGenerated setIdNumbers(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * hide, layout, spanSizeOverride and show only narrow the return type so they can chain.
   */
  @Override
  public AlbumItemModelGenerated hide() {
    super.hide();
    return this;
  }

  @Override
  public AlbumItemModelGenerated layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AlbumItemModelGenerated spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AlbumItemModelGenerated show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AlbumItemModelGenerated show() {
    super.show();
    return this;
  }

  @Override
  public AlbumItemModelGenerated setAlbum(Account album) {
    // onMutation runs before the field changes so Epoxy can detect an edit to a model that has
    // already been added.
    onMutation();
    this.album = album;
    return this;
  }

  public Account getAlbum() {
    return album;
  }

  @Override
  public AlbumItemModelGenerated setOnClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  @Override
  public AlbumItemModelGenerated setOnBoundListener(
      OnModelBoundListener<AlbumItemModelGenerated, AlbumViewHolder> boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public AlbumItemModelGenerated setOnUnbindListener(
      OnModelUnboundListener<AlbumItemModelGenerated, AlbumViewHolder> unbindListener) {
    onMutation();
    this.unbindListener = unbindListener;
    return this;
  }

  @Override
  public AlbumItemModelGenerated setOnVisibilityStateChangedListener(
      OnModelVisibilityStateChangedListener<AlbumItemModelGenerated, AlbumViewHolder> visibilityStateChangedListener) {
    onMutation();
    this.visibilityStateChangedListener = visibilityStateChangedListener;
    return this;
  }

  @Override
  public AlbumItemModelGenerated setOnVisibilityChangedListener(
      OnModelVisibilityChangedListener<AlbumItemModelGenerated, AlbumViewHolder> visibilityChangedListener) {
    onMutation();
    this.visibilityChangedListener = visibilityChangedListener;
    return this;
  }

  /**
   * Delegates to spanSizeOverride, so it returns this model even though the declared type is the
   * builder interface.
   */
  @Override
  public AlbumItemModelBuilder setSpanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return spanSizeOverride(spanSizeOverride);
  }

  /**
   * A null listener clears the plain click listener. Otherwise the model listener is wrapped as a
   * View.OnClickListener and stored in that same field, so whichever of setOnClickListener and
   * setOnModelClickListener runs last wins.
   */
  @Override
  public AlbumItemModelGenerated setOnModelClickListener(
      OnModelClickListener<AlbumItemModelGenerated, AlbumViewHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      onClickListener = null;
    } else {
      onClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the base adds the model, debug validation records its state for the checks in
    // handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder info, AlbumViewHolder holder, int position) {
    // Fails if the model was changed after being added; the position goes into the check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AlbumViewHolder holder, int position) {
    // The bound listener runs after the base bind, and the state is checked again afterwards, so a
    // listener that edits the model fails validation.
    OnModelBoundListener<AlbumItemModelGenerated, AlbumViewHolder> listener = boundListener;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(AlbumViewHolder holder) {
    // The base unbind runs first and removes the item's click listener; only then is the unbound
    // listener called.
    super.unbind(holder);
    OnModelUnboundListener<AlbumItemModelGenerated, AlbumViewHolder> listener = unbindListener;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int position, AlbumViewHolder holder) {
    OnModelVisibilityStateChangedListener<AlbumItemModelGenerated, AlbumViewHolder> listener = visibilityStateChangedListener;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, holder, position);
    }
    // Here the listener is told before the base hook runs, the reverse of the order in unbind.
    super.onVisibilityStateChanged(position, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewVisibleHeight, int totalViewVisibleWidth, AlbumViewHolder holder) {
    OnModelVisibilityChangedListener<AlbumItemModelGenerated, AlbumViewHolder> listener = visibilityChangedListener;
    if (listener != null)  {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, holder);
  }

  @Override
  public String toString() {
    // Lists only the two attributes and then appends the base model's text.
    return "AlbumItemModel_{"
        + "album=" + album
        + ", onClickListener=" + onClickListener
        + "}"
        + super.toString();
  }

  /**
   * These overrides forward to the chainable setters, which call the base id methods, so both
   * styles of call set the same id.
   */
  @Override
  public EpoxyModel id(long id) {
    return setIdLong(id);
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return setIdLongs(id1, id2);
  }

  @Override
  public EpoxyModel id(@Nullable Number[] id) {
    return setIdNumbers(id);
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence id) {
    return setIdString(id);
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence id, long idString2) {
    return setIdStringAndLong(id, idString2);
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence id,
      @Nullable CharSequence[] others) {
    return setIdStrings(id, others);
  }

  @Override
  public AlbumItemModelBuilder setLayout(@LayoutRes int layoutRes) {
    return layout(layoutRes);
  }

  @Override
  public AlbumItemModelGenerated reset() {
    // Clears every listener and attribute, then lets the base reset its own state.
    boundListener = null;
    unbindListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    album = null;
    onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AlbumItemModelGenerated)) {
      return false;
    }
    // The base equals compares base state such as the id first. After that, album is compared by
    // value, while onClickListener and the four listeners match whenever both are null or both are
    // set. Example: two models with equal albums and different click listeners are equal.
    if (!super.equals(o)) {
      return false;
    }
    AlbumItemModelGenerated that = (AlbumItemModelGenerated) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (album != null ? !album.equals(that.album) : that.album != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, so swapping one non-null listener for another
    // leaves the hash unchanged, while the album adds its own hash.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (album != null ? album.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }
}
