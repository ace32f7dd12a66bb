/*
 * Dagger module that exposes the FeedbackDialog itself as the FeedbackView and builds the
 * presenter from that view and the FeedbackApi.
 */
package com.melnevia.dialog.feedback;

import com.melnevia.network.api.FeedbackApi;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackDialogModule {

    @Provides
    FeedbackView provideView(FeedbackDialog dialog) {
        return dialog;
    }

    @Provides
    FeedbackPresenter providePresenter(FeedbackView view, FeedbackApi repository) {
        return new FeedbackPresenter(view, repository);
    }
}
