/*
 * A ButterKnife binding that fills the header's child-view and color fields from a source view,
 * and clears the view fields again on unbind.
 */
package com.melnevia.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class ExpandableHeaderView_ViewBinding implements Unbinder {
  private ExpandableHeaderView target;

  @UiThread
  public ExpandableHeaderView_ViewBinding(ExpandableHeaderView target) {
    // Uses the header itself as the root in which the child ids are looked up.
    this(target, target);
  }

  @UiThread
  public ExpandableHeaderView_ViewBinding(ExpandableHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.mText = Utils.findRequiredViewAsType(source, R.id.expandable_header_text, "field 'mText'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.expandable_header_arrow, "field 'mArrow'", ImageView.class);
    target.mCounter = Utils.findRequiredViewAsType(source, R.id.expandable_header_counter, "field 'mCounter'", TextView.class);
    Context context = source.getContext();
    // Colors are resolved once at bind time from the source's context and kept as plain ints.
    target.mWhiteColor = ContextCompat.getColor(context, R.color.white_four);
    target.mGreyColor = ContextCompat.getColor(context, R.color.very_light_grey);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableHeaderView target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled; the color ints stay set.
    target.mText = null;
    target.mArrow = null;
    target.mCounter = null;
  }
}
