/*
 * Binds FriendLinkFragment's views, click handlers and resources to its fields. The constructor
 * looks up each required view in the inflated layout, installs debouncing click listeners that
 * call the fragment's handler methods, and reads the link color and the two description strings.
 * unbind reverses this by nulling the fragment's view fields and detaching the listeners. The
 * three view references are kept only so unbind can reach them.
 */
package com.melnevia.screens.settings.web.settings.earn_drinks;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class FriendLinkFragment_ViewBinding implements Unbinder {
  private FriendLinkFragment target;

  private View codeView;

  private View sendButtonView;

  private View backButtonView;

  @UiThread
  public FriendLinkFragment_ViewBinding(FriendLinkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every id bound here.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarTitle'", TextView.class);
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.free_drink_link_description, "field 'mDescriptionView'", TextView.class);
    // One lookup serves both the mCode field and the onCodeClicked handler.
    view = Utils.findRequiredView(source, R.id.free_drink_code, "field 'mCode' and method 'onCodeClicked'");
    target.mCode = Utils.castView(view, R.id.free_drink_code, "field 'mCode'", TextView.class);
    codeView = view;
    // The debouncing listener ignores a tap that arrives right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.free_drink_send_btn, "method 'onSendInviteClicked'");
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendInviteClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resources are read from the source view's context rather than looked up as views, and unbind
    // leaves these fields in place.
    target.mLinkColor = ContextCompat.getColor(context, R.color.colorPrimary);
    target.mDescriptionText = res.getString(R.string.settings_earn_drinks_description);
    target.mDescriptionMore = res.getString(R.string.settings_earn_drinks_description_more);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendLinkFragment target = this.target;
    // Calling unbind a second time fails at once, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mDescriptionView = null;
    target.mCode = null;

    codeView.setOnClickListener(null);
    codeView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
