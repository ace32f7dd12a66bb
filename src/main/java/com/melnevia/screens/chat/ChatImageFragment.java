/*
 * Full-screen viewer for one chat image whose URL comes from the fragment arguments. onViewCreated
 * loads the URL with Glide as a bitmap sized to the display, and the Glide listener keeps the
 * loaded bitmap. The save button and the menu item both go through the storage permission request,
 * and the bitmap is written with ImageSaver once that permission is granted. Tapping the image or
 * the back button calls popBackStackIfVisible.
 */
package com.melnevia.screens.chat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.util.ImageSaver;

public class ChatImageFragment extends ButterKnifeFragment
{
	/**
	 * Argument key written by newInstance and read back in onViewCreated.
	 */
	private final static String IMAGE_URL_ARG = "ARG_IMAGE_URL";

	@BindView(R.id.dialog_chat_image)
	ImageView mChatImageView;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	/**
	 * Null until Glide delivers the image; saving is refused while it is null.
	 */
	private Bitmap bitmap;
	private static final int REQUEST_STORAGE_PERMISSION = 1;

	public static ChatImageFragment newInstance(String imageUrl)
	{
		ChatImageFragment chatImageFragment = new ChatImageFragment();
		Bundle args = new Bundle();
		args.putString(IMAGE_URL_ARG, imageUrl);
		chatImageFragment.setArguments(args);
		return chatImageFragment;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		String url = getArguments().getString(IMAGE_URL_ARG);
		// An empty or missing URL skips loading, so bitmap stays null and save shows the
		// not-loaded toast.
		if (TextUtils.isEmpty(url))
		{
			return;
		}

		// The display's pixel size, e.g. 1080 by 1920, is used as Glide's override size, so the
		// bitmap is decoded for the screen rather than at its source size.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// The placeholder drawable is shown both while loading and when the load fails.
		Glide.with(getActivity())
				.asBitmap()
				.load(url)
				.apply(RequestOptions.overrideOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
						.placeholder(R.drawable.chat_image_placeholder)
						.error(R.drawable.chat_image_placeholder)
						.priority(Priority.NORMAL))
				.listener(glideListener)
				.into(mChatImageView);
	}

	@OnClick(R.id.dialog_chat_image)
	void onImageClicked()
	{
		popBackStackIfVisible();
	}

	@OnClick(R.id.chat_image_back_btn)
	void onBackClicked()
	{
		popBackStackIfVisible();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.chat_image_menu, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.chat_save_image)
		{
			checkStoragePermissionAndSave();
			return true;
		} else
		{
			return super.onOptionsItemSelected(item);
		}
	}

	@OnClick(R.id.chat_save_image_btn)
	void onSaveClicked()
	{
		checkStoragePermissionAndSave();
	}

	private void checkStoragePermissionAndSave()
	{
		// The permission is requested only once there is a bitmap to save.
		if (bitmap == null)
		{
			Toast.makeText(getActivity(), R.string.error_image_not_loaded, Toast.LENGTH_SHORT).show();
			return;
		}

		// The outcome is handled in onRequestPermissionsResult under REQUEST_STORAGE_PERMISSION.
		requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
	}

	@Override
	protected int getLayoutResId()
	{
		return R.layout.fragment_chat_full_image;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		// An empty result array counts as no answer and is ignored.
		if (grantResults.length == 0)
		{
			return;
		}

		switch (requestCode)
		{
		case REQUEST_STORAGE_PERMISSION:
			// Only the first entry is checked because only one permission was requested.
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				ImageSaver.saveAndNotify(bitmap);
			} else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
			{
				showPermissionSnackbar(R.string.storage_permissions_not_granted, R.string.storage_permissions_not_granted_hint);
			}
			break;
		}
	}

	private final RequestListener<Bitmap> glideListener = new RequestListener<Bitmap>()
	{
		@Override
		public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
		{
			// Returning false lets Glide put the bitmap into the ImageView itself; this listener
			// only keeps a reference for saving.
			bitmap = resource;
			return false;
		}

		@Override
		public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
		{
			// Returning false lets Glide show the error drawable.
			return false;
		}
	};
}
