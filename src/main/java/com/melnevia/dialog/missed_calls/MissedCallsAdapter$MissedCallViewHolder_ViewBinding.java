/*
 * Binds the missed-call row's views into a MissedCallViewHolder and clears them again. The
 * constructor looks up the image, name and time views by id, failing if any is absent or of the
 * wrong type. It also reads the rounded-corner radius in pixels from resources. unbind nulls the
 * view fields once and throws if called a second time.
 */
package com.melnevia.dialog.missed_calls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class MissedCallsAdapter$MissedCallViewHolder_ViewBinding implements Unbinder {
  private MissedCallsAdapter.MissedCallViewHolder target;

  @UiThread
  public MissedCallsAdapter$MissedCallViewHolder_ViewBinding(MissedCallsAdapter.MissedCallViewHolder target,
      View source) {
    this.target = target;

    target.mPhrendImage = Utils.findRequiredViewAsType(source, R.id.missed_call_image, "field 'mPhrendImage'", ImageView.class);
    target.mPhrendName = Utils.findRequiredViewAsType(source, R.id.missed_call_name, "field 'mPhrendName'", TextView.class);
    target.mCallTime = Utils.findRequiredViewAsType(source, R.id.missed_call_time, "field 'mCallTime'", TextView.class);
    // The radius is an int, not a view, so unbind leaves it in place.
    target.mRoundedCorners = source.getContext().getResources().getDimensionPixelSize(R.dimen.user_image_rounded_radius);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissedCallsAdapter.MissedCallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of touching a released
    // holder.
    this.target = null;

    target.mPhrendImage = null;
    target.mPhrendName = null;
    target.mCallTime = null;
  }
}
