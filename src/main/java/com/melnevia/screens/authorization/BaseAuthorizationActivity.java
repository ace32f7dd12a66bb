package com.melnevia.screens.authorization;

/**
 * Base of the log-in screens. Like the other authorization screens it hides the keyboard on a tap
 * outside a text field; its steps go into R.id.fragment_container through the fragment helpers of
 * BaseActivity.
 */
public class BaseAuthorizationActivity extends KeyboardHidingScreen {
}
