/*
 * Binds PromoteActivity's progress bar field to its view and clears that field on unbind.
 */
package com.melnevia.screens.promotion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class PromoteActivity_ViewBinding implements Unbinder {
	private PromoteActivity target;

	@UiThread
	public PromoteActivity_ViewBinding(PromoteActivity target) {
		// Uses the window's decor view as the root to search for the activity's views.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PromoteActivity_ViewBinding(PromoteActivity target, View source) {
		this.target = target;

		// Throws if the layout has no progress_bar view of this type, so a mismatched layout fails
		// at bind time.
		target.mMelneviaProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mMelneviaProgress'", MelneviaProgress.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PromoteActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared first, so a second unbind throws instead of running again.
		this.target = null;

		target.mMelneviaProgress = null;
	}
}
