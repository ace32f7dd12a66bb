/*
 * Generates the FeedbackDialog subcomponent and class-keyed injector binding, using the dialog
 * package's FeedbackDialogModule.
 */
package com.melnevia.di.fragments;

import com.melnevia.dialog.feedback.FeedbackDialog;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FeedbackDialogProvider {

	@ContributesAndroidInjector(modules = com.melnevia.dialog.feedback.FeedbackDialogModule.class)
	abstract FeedbackDialog contributeFeedbackDialog ();
}
