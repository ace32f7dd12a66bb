/*
 * Declares the contract between the call presenter and the call screen. The presenter takes a
 * callee and a call type, and answers through the view's hint, error dialog, requirement, loading
 * and proceed callbacks.
 */
package com.melnevia.screens.calls;

import androidx.annotation.StringRes;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.presenter.lifecycle.Refreshable;
import com.melnevia.chat.model.PhrendUser;

public interface CallContract {

    enum CallType {
        VIDEO_CALL,
        AUDIO_CALL
    }

    interface CallPresenter extends DisposablePresenter {
        void startCall(PhrendUser phrendUser, CallType callType);
    }

    interface CallView extends Refreshable {
        void showHint(String hint);
        void proceedWithCall(CallType callType);
        void showErrorDialog(String dialogMessage, @StringRes int actionResId);
        void showCallRequirement(String hint, boolean completeProfileNeeded);
        void setLoadingDialogVisible(boolean visible);
    }
}
