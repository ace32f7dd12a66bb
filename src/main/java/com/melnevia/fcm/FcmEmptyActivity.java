/*
 * Entry activity for an FCM notification tap. It parses the intent extras into an FcmMessage and
 * decides where to route them, then always finishes so the activity itself never stays on screen.
 */
package com.melnevia.fcm;

import android.app.Activity;
import android.os.Bundle;

import com.melnevia.fcm.message.FcmMessage;
import com.melnevia.screens.calls.videocalls.VideoCallActivity;
import com.melnevia.screens.calls.videocalls.VideoCallManager;
import com.melnevia.screens.main.MainActivity;

public class FcmEmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no intent or no extras there is nothing to route, so the activity finishes at once.
        if (getIntent() != null && getIntent().getExtras() != null) {

            FcmMessage message = FcmBundles.fromBundle(getIntent().getExtras());
            // A chat message goes straight to the active video call. Every other case, including a
            // null message or no active call, opens MainActivity with the raw extras.
            if (message != null && message.isMessage() && VideoCallManager.isVideoCallActive()) {
                VideoCallActivity.openWithNewMessage(this, message);
            } else {
                MainActivity.startWithExtras(this, getIntent().getExtras());
            }

            finish();
        } else {
            finish();
        }
    }
}
