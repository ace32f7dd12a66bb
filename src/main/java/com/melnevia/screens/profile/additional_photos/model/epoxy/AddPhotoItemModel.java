/*
 * Epoxy model for the add-photo item, built on SimpleEpoxyModel through BasePhotoItemModel. It
 * adds bound, unbound and visibility listeners, plus fluent setters that return the concrete type.
 * Each listener setter calls onMutation before storing; the bind hooks validate that the model did
 * not change after being added, and the visibility hooks notify listeners before delegating to
 * super. equals and hashCode look only at whether each listener is set, so replacing one listener
 * with another does not make the model differ.
 */
package com.melnevia.screens.profile.additional_photos.model.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.SimpleEpoxyModel;

public class AddPhotoItemModel extends BasePhotoItemModel implements GeneratedModel<View>, AddPhotoItemModelBuilder {
  /**
   * Listener fields are null until set and go back to null on reset; each hook checks for null
   * before calling.
   */
  private OnModelBoundListener<AddPhotoItemModel, View> boundListener;
  private OnModelUnboundListener<AddPhotoItemModel, View> unboundListener;
  private OnModelVisibilityStateChangedListener<AddPhotoItemModel, View> visibilityStateListener;
  private OnModelVisibilityChangedListener<AddPhotoItemModel, View> visibilityChangedListener;

  /**
   * The layout resource goes to SimpleEpoxyModel through BasePhotoItemModel; layout and layoutRes
   * can change it later.
   */
  public AddPhotoItemModel(@LayoutRes int layoutRes) {
    super(layoutRes);
  }

  /**
   * onClick and span route to clickListener and spanSize, which call super directly; if those
   * called onClick or span back, the calls would never end.
   */
  @Override
  public SimpleEpoxyModel onClick(View.OnClickListener clickListener) {
    return clickListener(clickListener);
  }

  @Override
  public SimpleEpoxyModel span(int spanSize) {
    return spanSize(spanSize);
  }

  @Override
  public void unbind(View view) {
    super.unbind(view);
    // The unbound listener is told only after super has unbound the view.
    if (unboundListener != null)
      unboundListener.onModelUnbound(this, view);
  }

  /**
   * The bound listener runs before the validation, whose message refers to a change made during the bind call.
   */
  @Override
  public void handlePostBind(final View view,
      final int adapterPosition) {
    if (boundListener != null)
      boundListener.onModelBound(this, view, adapterPosition);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View view,
      final int adapterPosition) {
    // This check before binding catches changes made after addTo recorded the model's state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
  }

  /**
   * hide and show call super and return this typed as AddPhotoItemModel, so chained calls keep the
   * concrete type.
   */
  @Override
  public AddPhotoItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  public AddPhotoItemModel id(final long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddPhotoItemModel idPair(final long id1, final long id2) {
    super.id(id1,id2);
    return this;
  }

  @Override
  public AddPhotoItemModel stringId(@Nullable final java.lang.CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public AddPhotoItemModel stringIdWithLong(@Nullable final java.lang.CharSequence id2,
      final long id3) {
    super.id(id2,id3);
    return this;
  }

  @Override
  public AddPhotoItemModel stringIds(@Nullable final java.lang.CharSequence id2,
      @Nullable final java.lang.CharSequence... id3) {
    super.id(id2,id3);
    return this;
  }

  @Override
  public AddPhotoItemModel ids(@Nullable final java.lang.Number... id2) {
    super.id(id2);
    return this;
  }

  @Override
  public AddPhotoItemModel layout(@LayoutRes final int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // instanceof also admits subclasses; super.equals then compares the inherited attributes.
    if (!(o instanceof AddPhotoItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    final AddPhotoItemModel that = (AddPhotoItemModel) o;
    // Only null versus non-null is compared, matching hashCode, so two models with different
    // non-null bound listeners still count as equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * onMutation is called before each listener field changes; new listener setters keep that order.
   */
  @Override
  public AddPhotoItemModel boundListener(
      OnModelBoundListener<AddPhotoItemModel, View> boundListener) {
    this.onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void addTo(final EpoxyController holder) {
    super.addTo(holder);
    // Records the model's state at add time, which handlePreBind and handlePostBind later check
    // against.
    addWithDebugValidation(holder);
  }

  @Override
  public AddPhotoItemModel clickListener(View.OnClickListener clickListener) {
    super.onClick(clickListener);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to a total multiplied by 31 at each step; with base hash h and
    // only boundListener set, the result is h*31^4 + 31^3, i.e. 923521*h + 29791.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public AddPhotoItemModel visibilityChangedListener(
      OnModelVisibilityChangedListener<AddPhotoItemModel, View> visibilityChangedListener) {
    this.onMutation();
    this.visibilityChangedListener = visibilityChangedListener;
    return this;
  }

  /**
   * The listener is told before super runs; onVisibilityStateChanged keeps the same order.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View view) {
    if (visibilityChangedListener != null)
      visibilityChangedListener.onVisibilityChanged(this, view,percentVisibleHeight,percentVisibleWidth,visibleHeight,visibleWidth);
    super.onVisibilityChanged(percentVisibleHeight,percentVisibleWidth,visibleHeight,visibleWidth,view);
  }

  @Override
  public AddPhotoItemModel visibilityStateListener(
      OnModelVisibilityStateChangedListener<AddPhotoItemModel, View> visibilityStateListener) {
    this.onMutation();
    this.visibilityStateListener = visibilityStateListener;
    return this;
  }

  /**
   * Goes through layout, which calls super.layout, so both names set the layout the same way.
   */
  @Override
  public AddPhotoItemModelBuilder layoutRes(@LayoutRes int layoutRes) {
    return layout(layoutRes);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final View view) {
    if (visibilityStateListener != null)
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    super.onVisibilityStateChanged(visibilityState,view);
  }

  @Override
  public AddPhotoItemModel reset() {
    // Clears this class's listeners first, then hands over to super.reset.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public AddPhotoItemModel show() {
    super.show();
    return this;
  }

  @Override
  public AddPhotoItemModel show(final boolean hasFixedSize) {
    super.show(hasFixedSize);
    return this;
  }

  @Override
  public AddPhotoItemModel spanSize(final int arg0) {
    super.span(arg0);
    return this;
  }

  @Override
  public AddPhotoItemModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public AddPhotoItemModel unboundListener(
      OnModelUnboundListener<AddPhotoItemModel, View> unboundListener) {
    this.onMutation();
    this.unboundListener = unboundListener;
    return this;
  }

  @Override
  public String toString() {
    // Adds no fields of its own to the text; the listeners are left out, and super's description
    // follows the braces.
    return "AddPhotoItemModel_{"
        + "}"
        + super.toString();
  }

  /**
   * The base-typed id overloads forward to the named id setters, which call super; the named
   * setters must not call these back, or they would loop.
   */
  @Override
  public EpoxyModel id(long arg0, long arg1) {
    return idPair(arg0,arg1);
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence arg0) {
    return stringId(arg0);
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence arg0, long arg1) {
    return stringIdWithLong(arg0,arg1);
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence arg0, @Nullable CharSequence[] arg1) {
    return stringIds(arg0,arg1);
  }

  @Override
  public EpoxyModel id(@Nullable Number[] arg0) {
    return ids(arg0);
  }
}
