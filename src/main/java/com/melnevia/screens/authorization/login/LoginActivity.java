/*
 * Hosts the login flow in a single fragment container. On first creation it adds the
 * password-input fragment, and openForgotPassword replaces it with the forgot-password fragment.
 * The toolbar's up arrow pops the back stack or finishes the activity, so the forgot-password
 * screen returns to password input before the user leaves login.
 */
package com.melnevia.screens.authorization.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.melnevia.R;
import com.melnevia.screens.authorization.BaseAuthorizationActivity;
import com.melnevia.screens.authorization.login.forgot_password.LoginForgotPasswordFragment;
import com.melnevia.screens.authorization.login.input_password.LoginInputPasswordFragment;

public class LoginActivity extends BaseAuthorizationActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);

        context.startActivity(intent);
    }

    public void openForgotPassword() {
        replaceFragment(LoginForgotPasswordFragment.newInstance(), true, R.id.fragment_container, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame_fragment);

        ActionBar actionBar = getSupportActionBar();

        actionBar.setHomeAsUpIndicator(R.drawable.ic_navbar_back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        setTitle(getString(R.string.login));

        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(LoginInputPasswordFragment.newInstance(), R.id.fragment_container);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                popBackStackOrFinish();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
