/*
 * Connects PromoteFirstFragment's rank text and progress bar fields to views under the given root,
 * and routes the back and promote buttons to onBackClicked and onPromoteClicked. The button views
 * are kept so that unbind can remove their listeners and release every reference it set.
 */
package com.melnevia.screens.promotion.first_seen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class PromoteFirstFragment_ViewBinding implements Unbinder {
	private PromoteFirstFragment target;

	private View backButtonView;
	private View promoteButtonView;

	@UiThread
	public PromoteFirstFragment_ViewBinding(final PromoteFirstFragment target, View source) {
		this.target = target;

		target.mRankTextView = Utils.findRequiredViewAsType(source, R.id.promote_first_rank_value, "field 'mRankTextView'", TextView.class);
		target.mMelneviaProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mMelneviaProgress'", MelneviaProgress.class);
		View view;
		// findRequiredView throws if the id is missing, and its message names the target method.
		view = Utils.findRequiredView(source, R.id.promote_back_btn, "method 'onBackClicked'");
		backButtonView = view;
		// DebouncingOnClickListener drops a click that arrives right after another, so a double
		// tap on back or promote fires only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onBackClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.promote_first_promote_profile, "method 'onPromoteClicked'");
		promoteButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onPromoteClicked();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		PromoteFirstFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling the target first makes a second unbind throw instead of clearing the fields
		// twice.
		this.target = null;

		target.mRankTextView = null;
		target.mMelneviaProgress = null;

		// Removing the listeners stops the button views from holding the fragment through the
		// anonymous listener classes.
		backButtonView.setOnClickListener(null);
		backButtonView = null;
		promoteButtonView.setOnClickListener(null);
		promoteButtonView = null;
	}
}
