/*
 * Landing screen whose two buttons open the same email input screen, differing only in the title
 * string they pass. start() clears the task stack and makes this screen its root, so it works from
 * any context, including non-activity ones, once the user is signed out.
 */
package com.melnevia.screens.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnevia.R;
import com.melnevia.screens.authorization.InputEmailActivity;

/**
 * Landing screen for logged-out users: sign-up or log-in, both through the email screen, whose
 * title picks the mode.
 */
public class WelcomeActivity extends AppCompatActivity {

    /**
     * Clears the task, so after a logout nothing of the session stays beneath.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // The title is read inside the click handler, so it uses the resources current at click
        // time.
        findViewById(R.id.welcome_sign_up).setOnClickListener(
                v -> InputEmailActivity.start(this, getString(R.string.registration)));
        findViewById(R.id.welcome_log_in).setOnClickListener(
                v -> InputEmailActivity.start(this, getString(R.string.login)));
    }
}
