/*
 * Shows a social network's albums in a two-column grid, or an empty-state message naming the
 * network when there are none. newInstance stores the album list and the network type in the
 * arguments. onViewCreated reads them back each time the view is built, and either fills a fresh
 * AlbumsController or swaps in the empty view.
 */
package com.melnevia.screens.profile.social.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.profile.social.ui.controller.AlbumsController;
import com.melnevia.instagram.auth.model.Account;

import java.io.Serializable;
import java.util.List;

public class SocialAlbumsFragment extends ButterKnifeFragment {

	private static final String ALBUMS_KEY = "albums";
	private static final String SOCIAL_NETWORK_TYPE_KEY = "socialNetworkType";

	private static final int SPAN_COUNT = 2;

	@BindView(R.id.social_albums_recycler) RecyclerView mAlbumsGrid;
	@BindView(R.id.social_album_all_albums) TextView mAllAlbums;
	@BindView(R.id.social_photo_view_empty) TextView mEmptyView;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_social_albums;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		//noinspection unchecked
		List<Account> albums = (List<Account>) getArguments().getSerializable(ALBUMS_KEY);
		// A null or empty list hides the grid and the all-albums label. It then shows the empty
		// text formatted with the network type string.
		if (albums == null || albums.isEmpty()) {
			mAlbumsGrid.setVisibility(View.GONE);
			mAllAlbums.setVisibility(View.GONE);
			mEmptyView.setVisibility(View.VISIBLE);
			mEmptyView.setText(getString(
					R.string.social_photo_empty,
					getArguments().getString(SOCIAL_NETWORK_TYPE_KEY)));
		} else {
			// A new controller is created on every view creation and given the list once, so the
			// grid is rebuilt from the arguments each time.
			mAlbumsGrid.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
			AlbumsController albumsController = new AlbumsController();
			albumsController.setData(albums);
			mAlbumsGrid.setAdapter(albumsController.getAdapter());
		}
	}

	public static SocialAlbumsFragment newInstance(List<Account> albums, String socialNetworkType) {
		Bundle bundle = new Bundle();
		// The cast needs a list implementation that is Serializable, such as ArrayList; any other
		// list throws ClassCastException here.
		bundle.putSerializable(ALBUMS_KEY, (Serializable) albums);
		bundle.putString(SOCIAL_NETWORK_TYPE_KEY, socialNetworkType);

		SocialAlbumsFragment instance = new SocialAlbumsFragment();
		instance.setArguments(bundle);
		return instance;
	}
}
