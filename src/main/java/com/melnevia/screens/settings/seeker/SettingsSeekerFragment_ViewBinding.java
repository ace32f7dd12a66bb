/*
 * Extends the base binding for SettingsSeekerFragment. After the base constructor binds the
 * balance views, it finds the edit, delete, make-default, refill and add-card views and the cards
 * spinner, assigns the fields, and wires each clickable view to its handler. unbind clears this
 * class's fields and listeners first and then calls the base unbind, and a second call throws.
 */
package com.melnevia.screens.settings.seeker;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.screens.settings.base.BaseSettingsFragment_ViewBinding;

public class SettingsSeekerFragment_ViewBinding extends BaseSettingsFragment_ViewBinding {
  /**
   * Separate from the base class's private target, so each level clears its own reference.
   */
  private SettingsSeekerFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View addCardView;

  private View editCardView;

  private View makeDefaultCardView;

  private View deleteCardView;

  private View refillView;

  @UiThread
  public SettingsSeekerFragment_ViewBinding(final SettingsSeekerFragment target, View source) {
    // The base bindings come first, so the inherited fields are set before any card view is looked
    // up.
    super(target, source);

    this.target = target;

    View view;
    // Edit, delete and make-default are both fields and click targets, so one lookup serves the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.settings_edit_card, "field 'mEditCardButton' and method 'onEditCardClicked'");
    target.mEditCardButton = Utils.castView(view, R.id.settings_edit_card, "field 'mEditCardButton'", TextView.class);
    editCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_delete_card, "field 'mDeleteCardButton' and method 'onDeleteCardClicked'");
    target.mDeleteCardButton = Utils.castView(view, R.id.settings_delete_card, "field 'mDeleteCardButton'", TextView.class);
    deleteCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_make_default_card, "field 'mMakeCardDefaultButton' and method 'oMakeDefaultClicked'");
    target.mMakeCardDefaultButton = Utils.castView(view, R.id.settings_make_default_card, "field 'mMakeCardDefaultButton'", TextView.class);
    makeDefaultCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the handler under the name oMakeDefaultClicked, as the fragment declares it.
        target.oMakeDefaultClicked();
      }
    });
    // The spinner is a field only; its item selection is wired in showCards.
    target.mCardsSpinner = Utils.findRequiredViewAsType(source, R.id.settings_cards_spinner, "field 'mCardsSpinner'", Spinner.class);
    // Refill and add-card have click handlers but no fields.
    view = Utils.findRequiredView(source, R.id.settings_refill, "method 'onRefillClicked'");
    refillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefillClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_add_card, "method 'onAddNewCardClicked'");
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewCardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsSeekerFragment target = this.target;
    // A second call throws here, before the base class's own check runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditCardButton = null;
    target.mDeleteCardButton = null;
    target.mMakeCardDefaultButton = null;
    target.mCardsSpinner = null;

    editCardView.setOnClickListener(null);
    editCardView = null;
    deleteCardView.setOnClickListener(null);
    deleteCardView = null;
    makeDefaultCardView.setOnClickListener(null);
    makeDefaultCardView = null;
    refillView.setOnClickListener(null);
    refillView = null;
    addCardView.setOnClickListener(null);
    addCardView = null;

    // The base unbind runs last and clears the balance views and its own target.
    super.unbind();
  }
}
