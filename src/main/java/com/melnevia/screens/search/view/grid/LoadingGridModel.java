/*
 * Concrete Epoxy model for the grid's loading row, adding four optional lifecycle listeners and
 * chainable setters to LoadMoreModel. Each listener setter calls onMutation before storing. Bind
 * and visibility callbacks reach the listener first and then the base class. Equality and hashing
 * look only at which listeners are set. The id, layout, show, hide and spanSizeOverride overrides
 * delegate to EpoxyModel and return this model, so calls chain through LoadingGridModelBuilder.
 */
package com.melnevia.screens.search.view.grid;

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

public class LoadingGridModel extends LoadMoreModel implements GeneratedModel<View>, LoadingGridModelBuilder {
  /**
   * Optional callbacks where null means none; each is set only through its matching builder method
   * and cleared by reset.
   */
  private OnModelBoundListener<LoadingGridModel, View> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoadingGridModel, View> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoadingGridModel, View> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoadingGridModel, View> onVisibilityChangedListener_epoxyGeneratedModel;

  LoadingGridModel() {
  }

  @Override
  public void handlePostBind(View view, int position) {
    // Called after the view is bound; an unset listener is skipped.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    // The bind listener runs before the validation, so anything the listener changes is seen by that
    // call.
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, View view, int position) {
    // Runs before binding with the same check that handlePostBind repeats afterward, so a change
    // made between adding to a controller and binding is reported with its position.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LoadingGridModel hide() {
    super.hide();
    return this;
  }

  @Override
  public LoadingGridModel id(long id) {
    // Must call super.id: the base-typed id overloads below route through the typed setters, so
    // calling them from here would recurse forever.
    super.id(id);
    return this;
  }

  @Override
  public LoadingGridModel ids2(long id, long otherId) {
    super.id(id, otherId);
    return this;
  }

  @Override
  public LoadingGridModel idString(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingGridModel idWithOffset(@Nullable CharSequence key, long offset) {
    super.id(key, offset);
    return this;
  }

  @Override
  public LoadingGridModel idStrings(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public LoadingGridModel ids(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingGridModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoadingGridModel onBind(OnModelBoundListener<LoadingGridModel, View> listener) {
    // onMutation comes first so the base model can flag a listener change made after the model was
    // added to a controller.
    super.onMutation();
    onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingGridModel onUnbind(OnModelUnboundListener<LoadingGridModel, View> listener) {
    super.onMutation();
    onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingGridModel onVisibilityChanged(OnModelVisibilityChangedListener<LoadingGridModel, View> listener) {
    super.onMutation();
    onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, View view) {
    // The listener sees the visibility numbers before the base class handles them.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public boolean equals(Object o) {
    // Listeners count only by presence: two models whose onBind listeners are different non-null
    // objects still compare equal, which keeps equals consistent with hashCode.
    if (o == this) return true;
    if (!(o instanceof LoadingGridModel)) return false;
    if (!super.equals(o)) return false;
    LoadingGridModel that = (LoadingGridModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public LoadingGridModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingGridModel, View> listener) {
    super.onMutation();
    onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo runs before addWithDebugValidation.
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public LoadingGridModel reset() {
    // All four listeners are cleared before super.reset runs.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds a 1 term before the remaining multiplications. With base hash h and
    // only onBind set, the result is 923521h + 29791, against 923521h with none set, in wrapping
    // int arithmetic.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public LoadingGridModel show() {
    super.show();
    return this;
  }

  @Override
  public LoadingGridModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingGridModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(View view) {
    super.unbind(view);
    // The unbind listener runs after super.unbind, while the visibility listeners run before their
    // super calls.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public String toString() {
    // Prefixes a fixed label to the base model's string.
    return "LoadingGridModel_{}" + super.toString();
  }

  /**
   * Returns EpoxyModel to match the base signature, though the object returned is this model.
   */
  @Override
  public EpoxyModel id(long id, long otherId) {
    // The base-typed id overloads route through the typed setters, so both entry paths end in the
    // same super call.
    return ids2(id, otherId);
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    return idString(key);
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence key, long offset) {
    return idWithOffset(key, offset);
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    return idStrings(key, keys);
  }

  @Override
  public EpoxyModel id(@Nullable Number... ids) {
    return ids(ids);
  }
}
