/*
 * Declares the two halves of the audio-call screen. The presenter starts a call with an optional
 * relay, a peer id, a name and a gender. It answers through the view by toggling a loading dialog,
 * showing an error string resource, or showing a call dialog that carries the number to dial and a
 * verified-only flag.
 */
package com.melnevia.screens.calls.audio;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnevia.presenter.lifecycle.Refreshable;
import com.melnevia.presenter.lifecycle.Startable;
import com.melnevia.model.Gender;
import com.melnevia.chat.model.Relay;

public interface AudioCallContract {

    interface AudioCallPresenterContract extends Startable {

        void startCall(@Nullable Relay relay, long peerId, String peerName, Gender gender);

        void onDestroy();

    }

    interface AudioCallViewContract extends Refreshable {

        void showErrorResource2(@StringRes int stringId);

        void showCallDialog(String title, CharSequence message, String phoneNumber, boolean verifiedOnly);

        void setLoadingDialogVisible(boolean visible);
    }

}
