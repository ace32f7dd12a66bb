/*
 * Turns the load-more row into a usable Epoxy model. Every builder setter and the base id, layout,
 * show and hide calls are overridden only to return this typed instance, so calls chain. Four
 * optional listeners are stored in fields and called from the matching lifecycle hook: after bind,
 * on unbind, and in the two visibility callbacks. Around binding, the model checks that its state
 * has not changed since addTo registered it with a controller. Its equals and hashCode count only
 * whether each listener is set.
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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LoadingEpoxyModelBuilderImpl extends LoadingEpoxyModel
    implements GeneratedModel<View>, LoadingEpoxyModelBuilder {
  /**
   * Set through onBind; called from handlePostBind with the bound view and its adapter position.
   */
  private OnModelBoundListener<LoadingEpoxyModelBuilderImpl, View> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoadingEpoxyModelBuilderImpl, View> onUnbindListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityChanged; invoked from the onVisibilityStateChanged hook with the
   * position.
   */
  private OnModelVisibilityStateChangedListener<LoadingEpoxyModelBuilderImpl, View> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityStateChanged; invoked from the onVisibilityChanged hook with the
   * visible percentages and pixel sizes.
   */
  private OnModelVisibilityChangedListener<LoadingEpoxyModelBuilderImpl, View> onVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public LoadingEpoxyModelBuilderImpl hide() {
    super.hide();
    return this;
  }

  @Override
  public LoadingEpoxyModelBuilderImpl id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingEpoxyModelBuilderImpl id(long high, long low) {
    super.id(high, low);
    return this;
  }

  @Override
  public LoadingEpoxyModelBuilderImpl id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingEpoxyModelBuilderImpl id(@Nullable CharSequence key, long number) {
    super.id(key, number);
    return this;
  }

  @Override
  public LoadingEpoxyModelBuilderImpl id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LoadingEpoxyModelBuilderImpl id(@Nullable Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public LoadingEpoxyModelBuilderImpl layout(@LayoutRes int res) {
    super.layout(res);
    return this;
  }

  @Override
  public LoadingEpoxyModelBuilderImpl onBind(
      OnModelBoundListener<LoadingEpoxyModelBuilderImpl, View> listener) {
    // onMutation comes before the field write, so with Epoxy's debug validation on, a change to a
    // model already added to a controller is reported before it takes effect.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingEpoxyModelBuilderImpl onUnbind(
      OnModelUnboundListener<LoadingEpoxyModelBuilderImpl, View> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingEpoxyModelBuilderImpl onVisibilityChanged(
      OnModelVisibilityStateChangedListener<LoadingEpoxyModelBuilderImpl, View> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingEpoxyModelBuilderImpl onVisibilityStateChanged(
      OnModelVisibilityChangedListener<LoadingEpoxyModelBuilderImpl, View> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingEpoxyModelBuilderImpl spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    // Compares the model's current state with what addWithDebugValidation recorded in addTo; a
    // change made after adding and before binding fails with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(View object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoadingEpoxyModelBuilderImpl show() {
    super.show();
    return this;
  }

  @Override
  public LoadingEpoxyModelBuilderImpl show(boolean showAsFullSpan) {
    super.show(showAsFullSpan);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View object) {
    // The listener, if set, runs before the base implementation.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoadingEpoxyModelBuilderImpl reset() {
    // Clears all four listeners before super.reset, so a reset model neither calls old listeners
    // nor differs from a fresh one in equals and hashCode.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int position, View object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, position);
    }
    super.onVisibilityStateChanged(position, object);
  }

  @Override
  public void handlePostBind(View object, int position) {
    // The listener runs before the second state check, so a listener that changes the model makes
    // this bind fail with the during-bind message.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController holder) {
    // super.addTo adds the model to the controller; addWithDebugValidation then records its state
    // for the checks in handlePreBind and handlePostBind.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingEpoxyModelBuilderImpl)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingEpoxyModelBuilderImpl that = (LoadingEpoxyModelBuilderImpl) o;
    // Listeners are compared by presence, not identity. Two models whose onBind listeners are
    // different non-null lambdas stay equal, while a model with a listener and one without differ,
    // so new listener instances on each build do not by themselves make the model look changed.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, multiplied through by 31 to mirror equals. For
    // example, with base hash h and only onBind set, the result is 31 * 31 * 31 * (31h + 1) =
    // 29791 * (31h + 1), wrapping on int overflow.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The model has no bound attributes, so the braces are empty and the base model's string
    // follows.
    return "LoadingEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
