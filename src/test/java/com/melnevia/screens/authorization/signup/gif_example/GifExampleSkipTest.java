/*
 * A stub view records each navigation of GifExamplePresenterImpl as a word, and one call sequence
 * checks that a skip leaves sign-up only when it directly follows another skip.
 */
package com.melnevia.screens.authorization.signup.gif_example;

import static org.junit.Assert.assertEquals;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first skip only asks again; the second leaves sign-up, unless "continue" came between. */
@RunWith(RobolectricTestRunner.class)
public class GifExampleSkipTest {

    @Test
    public void secondSkipLeavesSignUp() {
        List<String> calls = new ArrayList<>();
        GifExamplePresenterImpl presenter = new GifExamplePresenterImpl(new GifExampleContract.GifExampleView() {
            @Override public void popBackStackIfVisible() { }
            // Each recorded word stands for one screen outcome, so the list below reads as the
            // path taken.
            @Override public void popBackStack() { calls.add("back"); }
            @Override public void goToSignUpNext() { calls.add("booth"); }
            @Override public void openOnboardingAndFinish() { calls.add("onboarding"); }
            @Override public void showTakeAnimatedPicPrompt() { calls.add("prompt"); }
            @Override public void showNotFeelingPhotogenic() { calls.add("photogenic"); }
            @Override public void refresh() { }
        });

        // Trace: skip → photogenic; continue → prompt, which resets the count; skip → photogenic;
        // skip → onboarding; continue → prompt again.
        presenter.onSkipPressed();
        presenter.onContinue();
        presenter.onSkipPressed();
        presenter.onSkipPressed();
        presenter.onContinue();

        assertEquals(List.of("photogenic", "prompt", "photogenic", "onboarding", "prompt"), calls);
    }
}
