/*
 * An activity that hosts InputEmailFragment in a single fragment container and shows a back arrow
 * that closes the screen. Its title comes from an intent extra. That same title decides whether
 * the fragment runs in sign-up mode.
 */
package com.melnevia.screens.authorization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.melnevia.R;

public class InputEmailActivity extends KeyboardHidingScreen {

    private static final String TITLE_EXTRA_KEY = "EXTRA_TITLE";

    /**
     * The title passed here becomes the screen title and also selects sign-up mode in onCreate.
     */
    public static void start(Context context, String title) {
        context.startActivity(new Intent(context, InputEmailActivity.class)
                .putExtra(TITLE_EXTRA_KEY, title));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_fragment);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_navbar_back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        final String title = getIntent().getStringExtra(TITLE_EXTRA_KEY);
        setTitle(title);

        // Sign-up mode holds only when the title equals the R.string.registration text exactly; a
        // missing title gives false.
        boolean isSignUp = getString(R.string.registration).equals(title);

        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only when the container is empty, avoiding a duplicate.
        InputEmailFragment inputEmailFragment = (InputEmailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);

        if (inputEmailFragment == null) {
            inputEmailFragment = InputEmailFragment.newInstance(isSignUp);

            addFragment(inputEmailFragment, R.id.fragment_container);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        // Returns true for every item, not only home, so no menu item reaches the superclass
        // handler.
        return true;
    }
}
