/*
 * Shows one album's photos in a four-column grid and serves as the view for a SocialPhotoPresenter
 * built from the album and extra photo ids. The presenter drives the screen through the view
 * callbacks, whose effects differ from their names. showLoading pops back-stack entries,
 * showErrorMessage redraws one tile, hideLoading shows the photo-limit dialog, showEmptyState
 * hides the add button, and showToast shows it with a label. onCreate builds the presenter and
 * onViewCreated attaches the grid and then calls retry. onPause and onResume forward to the
 * presenter, and the add button triggers refresh.
 */
package com.melnevia.screens.profile.social.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.profile.social.ui.controller.PhotoController;
import com.melnevia.instagram.auth.MediaListContract;
import com.melnevia.instagram.auth.model.Account;
import com.melnevia.instagram.auth.model.ChatMessageItem;
import com.melnevia.social.picker.SocialPhotoPresenter;

import java.util.ArrayList;
import java.util.List;

public class SocialAlbumPhotosFragment extends ButterKnifeFragment implements MediaListContract.MediaListView {

	/**
	 * Shared by newInstance, which writes these keys, and onCreate, which reads them.
	 */
	private static final String ALBUM_KEY = "album";
	private static final String ADDITIONAL_PHOTOS_IDS_KEY = "additional_photos_ids";
	private static final int SPAN_COUNT = 4;

	@BindView(R.id.social_album_photos_recycler) RecyclerView mPhotosGrid;
	@BindView(R.id.social_album_name) TextView mAlbumName;
	@BindView(R.id.social_album_add_photos_btn) TextView mAddPhotosButton;

	/**
	 * Null until onViewCreated, so presenter calls that reach showMedia or showErrorMessage must
	 * come after it.
	 */
	private PhotoController photoController;

	private Account album;
	private MediaListContract.MediaListPresenter presenter;

	@Override
	public void setActive(boolean active) {
		//no-op
	}

	@Override
	public void showLoading() {
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		// popBackStack is asynchronous, so the count stays fixed during the loop. With 3 entries,
		// 3 pops are queued on the activity's fragment manager.
		for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
			fragmentManager.popBackStack();
		}
	}

	@Override
	public void showErrorMessage(int exceededPosition) {
		try {
			// Rebinds the tile at that position so it redraws. If RecyclerView rejects the update,
			// the exception is swallowed.
			photoController.getAdapter().notifyItemChanged(exceededPosition);
		} catch (IllegalStateException ignore) {
			// the item update is skipped when the adapter rejects it
		}
	}

	@Override
	public void hideLoading() {
		// Shows the photo-limit-reached dialog with no tag, in this fragment's own fragment
		// manager.
		InfoDialog.newInstanceWithAction(
				getString(R.string.social_photo_limit_reached_title),
				getString(R.string.social_photo_limit_reached_description),
				getString(R.string.got_it)).show(getFragmentManager(), null);
	}

	@Override
	public void showEmptyState() {
		mAddPhotosButton.setVisibility(View.GONE);
	}

	@Override
	public void showMedia(List<ChatMessageItem> media) {
		photoController.setData(media);
	}

	@Override
	public void showToast(String message) {
		// Makes the add button visible again with the presenter's text, undoing showEmptyState.
		mAddPhotosButton.setVisibility(View.VISIBLE);
		mAddPhotosButton.setText(message);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments must come from newInstance; otherwise the album is null and onViewCreated
		// fails on getName.
		album = (Account) getArguments().getSerializable(ALBUM_KEY);
		ArrayList<String> addictionalPhotosIds = getArguments().getStringArrayList(ADDITIONAL_PHOTOS_IDS_KEY);
		// The presenter is created before any view exists, so it lives as long as this fragment
		// instance rather than each view.
		presenter = new SocialPhotoPresenter(this, album, addictionalPhotosIds);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_social_album_photos;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mAlbumName.setText(album.getName());
		mPhotosGrid.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
		photoController = new PhotoController();
		// The adapter is attached before retry, so the first data the presenter delivers lands in
		// a ready grid.
		mPhotosGrid.setAdapter(photoController.getAdapter());
		presenter.retry();
	}

	@Override
	public void onPause() {
		// Pause is sent before super.onPause and resume after super.onResume, so the presenter is
		// active only while the fragment is resumed.
		presenter.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.resume();
	}

	@OnClick(R.id.social_album_add_photos_btn)
	void onUploadSocialPhotosClicked() {
		presenter.refresh();
	}

	@OnClick(R.id.social_album_all_albums_btn)
	void onAllAlbumsClicked() {
		// Pops the parent fragment's child back stack to return to the album list. This needs the
		// fragment to be hosted as a child.
		getParentFragment().getChildFragmentManager().popBackStack();
	}

	public static SocialAlbumPhotosFragment newInstance(Account album, ArrayList<String> additionalPhotosIds) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(ALBUM_KEY, album);
		bundle.putStringArrayList(ADDITIONAL_PHOTOS_IDS_KEY, additionalPhotosIds);

		SocialAlbumPhotosFragment instance = new SocialAlbumPhotosFragment();
		instance.setArguments(bundle);
		return instance;
	}
}
