/*
 * Hosts InstagramLoginFragment in a full-screen container with a back-arrow action bar and a fixed
 * title. start launches it from a fragment for a result, putting the auth and redirect URLs into
 * extras. Those extras become the fragment's arguments, so the key names here must match the ones
 * the fragment reads. The up arrow behaves exactly like the back button.
 */
package com.melnevia.screens.profile.social.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melnevia.R;

public class InstagramLoginActivity extends AppCompatActivity {

	public static void start(Fragment fragment, String authUrl, String callbackUrl) {
		Intent intent = new Intent(fragment.getContext(), InstagramLoginActivity.class);
		Bundle args = new Bundle();
		args.putString("auth_url", authUrl);
		args.putString("redirect_url", callbackUrl);
		intent.putExtras(args);
		// The calling fragment gets the code or error result in its onActivityResult under request
		// code 742.
		fragment.startActivityForResult(intent, 742);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame_fragment);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R.drawable.ic_navbar_back);
		actionBar.setDisplayHomeAsUpEnabled(true);
		setTitle(getString(R.string.social_instagram_login));
		// The fragment is added only on first creation. After recreation the fragment manager
		// restores the existing one, and adding again would stack a duplicate.
		if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
			.replace(R.id.fragment_container, InstagramLoginFragment.newInstance(getIntent().getExtras()))
			.commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Back here finishes without setResult, so the caller receives RESULT_CANCELED with no
			// error extra.
			onBackPressed();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}
}
