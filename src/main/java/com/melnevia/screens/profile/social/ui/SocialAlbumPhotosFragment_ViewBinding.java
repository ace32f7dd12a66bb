/*
 * Binds SocialAlbumPhotosFragment's grid, album name and add-photos button. It also wires the
 * add-photos and all-albums buttons through debouncing click listeners to the fragment's handlers.
 * The all-albums button gets a click listener only, with no field. unbind may run once: it nulls
 * the fields and removes both click listeners.
 */
package com.melnevia.screens.profile.social.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SocialAlbumPhotosFragment_ViewBinding implements Unbinder {
	private SocialAlbumPhotosFragment target;

	private View allAlbumsView;

	private View addPhotosView;

	@UiThread
	public SocialAlbumPhotosFragment_ViewBinding(SocialAlbumPhotosFragment target, View source) {
		this.target = target;

		target.mPhotosGrid = Utils.findRequiredViewAsType(source, R.id.social_album_photos_recycler, "field 'mPhotosGrid'", RecyclerView.class);
		target.mAlbumName = Utils.findRequiredViewAsType(source, R.id.social_album_name, "field 'mAlbumName'", TextView.class);
		// One lookup serves both the field and the click handler, and castView then checks that
		// the view is a TextView.
		View view = Utils.findRequiredView(source, R.id.social_album_add_photos_btn, "field 'mAddPhotosButton' and method 'onUploadSocialPhotosClicked'");
		target.mAddPhotosButton = Utils.castView(view, R.id.social_album_add_photos_btn, "field 'mAddPhotosButton'", TextView.class);
		// Kept so unbind can remove the listener from this view.
		addPhotosView = view;
		// ButterKnife's debouncing listener suppresses rapid repeat clicks, so each tap reaches
		// onUploadSocialPhotosClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onUploadSocialPhotosClicked();
			}
		});
		// The local is reused. This button is only looked up to attach its click handler.
		view = Utils.findRequiredView(source, R.id.social_album_all_albums_btn, "method 'onAllAlbumsClicked'");
		allAlbumsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onAllAlbumsClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SocialAlbumPhotosFragment target = this.target;
		// A second unbind throws, because the target is cleared on the first call just below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPhotosGrid = null;
		target.mAlbumName = null;
		target.mAddPhotosButton = null;

		// The anonymous listeners capture the fragment, so detaching them keeps the views from
		// holding on to it after unbinding.
		addPhotosView.setOnClickListener(null);
		addPhotosView = null;
		allAlbumsView.setOnClickListener(null);
		allAlbumsView = null;
	}
}
