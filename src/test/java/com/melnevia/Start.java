/*
 * Drives AppHost through the sequence a device start follows: providers, an optional sign-in,
 * launch, then services. It then builds the routed screen itself, because Robolectric only records
 * the start intent instead of opening the activity.
 */
package com.melnevia;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Main;

/**
 * The start (README "Start"): the replacement server on prod_url's port, then the app in its host,
 * the manifest's application and launcher activity; prints the screen the app lands on. Signed out
 * unless -Demail= (and -Dpassword=) name a member to sign in first. Not a test: only -Dtest=Start
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Main.main(new String[0]);
        // Providers are created before sign-in or launch, as a process creates them before any
        // activity runs.
        AppHost.installProviders();
        String email = System.getProperty("email");
        if (email != null) {
            // Without -Dpassword the seeded demo password is used; a wrong one makes signIn throw.
            AppHost.signIn(email, System.getProperty("password", "demo-pass"));
        }
        Intent landed = AppHost.launch();
        // The returned controllers are neither kept nor destroyed, since the run ends with this
        // method.
        AppHost.bindServices();
        Activity screen = Robolectric.buildActivity(AppHost.activityClass(landed), landed).setup().get();
        StringBuilder shown = new StringBuilder(screen.getClass().getSimpleName());
        // Only FragmentActivity screens list their fragments, giving output such as "Landed on X >
        // A > B" for a screen holding fragments A and B.
        if (screen instanceof FragmentActivity) {
            ((FragmentActivity) screen).getSupportFragmentManager().getFragments()
                    .forEach(fragment -> shown.append(" > ").append(fragment.getClass().getSimpleName()));
        }
        System.out.println("Landed on " + shown);
    }
}
