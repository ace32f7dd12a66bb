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

/**
 * Adds optional bind, unbind and visibility listeners to LoadMoreModel. equals and hashCode look
 * only at whether each listener is set, not at which listener it is.
 */
public class LoadingGridModel extends LoadMoreModel implements GeneratedModel<View>, LoadingGridModelBuilder {
  private OnModelBoundListener<LoadingGridModel, View> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoadingGridModel, View> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoadingGridModel, View> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoadingGridModel, View> onVisibilityChangedListener_epoxyGeneratedModel;

  LoadingGridModel() {
  }

  @Override
  public void handlePostBind(View view, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    // The bind listener runs before super.Q0, so anything the listener changes is seen by that
    // call.
    super.Q0("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, View view, int position) {
    super.Q0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LoadingGridModel s0() {
    super.s0();
    return this;
  }

  @Override
  public LoadingGridModel id(long id) {
    // Must call super.u0, not u0. u0 is overridden below to call id, so calling it from here would
    // recurse forever. The same holds for the other id setters.
    super.u0(id);
    return this;
  }

  @Override
  public LoadingGridModel ids2(long id, long otherId) {
    super.v0(id, otherId);
    return this;
  }

  @Override
  public LoadingGridModel idString(@Nullable CharSequence key) {
    super.w0(key);
    return this;
  }

  @Override
  public LoadingGridModel idWithOffset(@Nullable CharSequence key, long offset) {
    super.x0(key, offset);
    return this;
  }

  @Override
  public LoadingGridModel idStrings(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.y0(key, keys);
    return this;
  }

  @Override
  public LoadingGridModel ids(@Nullable Number... ids) {
    super.z0(ids);
    return this;
  }

  @Override
  public LoadingGridModel C0(@LayoutRes int layoutRes) {
    super.C0(layoutRes);
    return this;
  }

  @Override
  public LoadingGridModel onBind(OnModelBoundListener<LoadingGridModel, View> listener) {
    super.E0();
    onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingGridModel onUnbind(OnModelUnboundListener<LoadingGridModel, View> listener) {
    super.E0();
    onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingGridModel onVisibilityChanged(OnModelVisibilityChangedListener<LoadingGridModel, View> listener) {
    super.E0();
    onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void H0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, View view) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.H0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public boolean equals(Object o) {
    // Listeners are compared only by being null or not, so two models with different non-null
    // listeners are equal.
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
    super.E0();
    onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void g0(EpoxyController controller) {
    super.g0(controller);
    // super.g0 runs before h0.
    h0(controller);
  }

  @Override
  public void I0(int visibilityState, View view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.I0(visibilityState, view);
  }

  @Override
  public LoadingGridModel J0() {
    // All four listeners are cleared before super.J0 runs.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.J0();
    return this;
  }

  @Override
  public int hashCode() {
    // Keep this in step with equals: it adds one bit per listener, in the same order. For example,
    // with only onBind set, the result is ((h * 31 + 1) * 31 + 0) * 31 + 0 combined once more with
    // 0, where h is the base hash.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public LoadingGridModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // O0 returns this model, so the builder chain continues.
    return O0(spanSizeCallback);
  }

  @Override
  public LoadingGridModel L0() {
    super.L0();
    return this;
  }

  @Override
  public LoadingGridModel M0(boolean show) {
    super.M0(show);
    return this;
  }

  @Override
  public LoadingGridModel O0(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.O0(spanSizeCallback);
    return this;
  }

  @Override
  public LoadingGridModelBuilder layout(@LayoutRes int layoutRes) {
    return C0(layoutRes);
  }

  @Override
  public void P0(View view) {
    super.P0(view);
    // The unbind listener runs after super.P0, while the visibility listeners run before their
    // super calls.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public String toString() {
    return "LoadingGridModel_{}" + super.toString();
  }

  @Override
  public EpoxyModel u0(long id) {
    // The base-typed id overloads from here down route through the typed setters, so both entry
    // paths end in the same super call.
    return id(id);
  }

  @Override
  public EpoxyModel v0(long id, long otherId) {
    return ids2(id, otherId);
  }

  @Override
  public EpoxyModel w0(@Nullable CharSequence key) {
    return idString(key);
  }

  @Override
  public EpoxyModel x0(@Nullable CharSequence key, long offset) {
    return idWithOffset(key, offset);
  }

  @Override
  public EpoxyModel y0(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    return idStrings(key, keys);
  }

  @Override
  public EpoxyModel z0(@Nullable Number... ids) {
    return ids(ids);
  }
}
