package com.melnevia.dialog.feedback;

import com.melnevia.mvp.Toggleable;

/**
 * Callbacks that FeedbackPresenter uses to drive the feedback dialog, on top of Toggleable.
 */
public interface FeedbackView extends Toggleable {

    void showThankYou();

    void showServerError();

    void dismiss();

    void setSubmitEnabled(boolean enabled);
}
