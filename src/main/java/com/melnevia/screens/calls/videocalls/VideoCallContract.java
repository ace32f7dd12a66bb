/*
 * Declares the presenter and view interfaces of the video-call screens. Every presenter can be
 * attached, detached, destroyed and can end a call, and the start variant also begins a call to a
 * peer. A base view shows the call, the waiting screen and errors. It is extended by a stream view
 * that adds OpenTok publisher and subscriber widgets and media toggles, and by a call-state view
 * for publishing and busy updates. VideoSessionViewContract extends the presenter contract, not a
 * view.
 */
package com.melnevia.screens.calls.videocalls;

import androidx.annotation.StringRes;

import com.opentok.android.Publisher;
import com.opentok.android.Subscriber;
import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Startable;
import com.melnevia.model.profile.error.ApiError;

public interface VideoCallContract {

	interface VideoCallPresenterContract extends Startable {

		void attach();

		void detach();

		void onDestroy();

		void endCall();

	}

	interface VideoCallStartContract extends VideoCallPresenterContract {
		/**
		 * The boolean is passed to the repository as the publish-state flag for the caller's own
		 * video.
		 */
		void startCall(long peerId, boolean allowCameraForPeer);
	}


	interface VideoCallViewContract extends Toggleable {

		void showVideoCall();

		void showErrorDialog(String errorMsg);

		void showVideoError(ApiError error);

		void showErrorResource(@StringRes int errorStringId);

		void showWaitingScreen();
	}

	interface VideoSessionViewContract extends VideoCallPresenterContract {

		void showReconnecting();

		void showConnected();

		void showStreamStarted(long peerId);

		void setAudioEnabled(boolean micEnabled);

		void setVideoEnabled(boolean cameraEnabled);

		boolean isPublishing();

		void showControls();
	}

	interface VideoStreamViewContract extends VideoCallViewContract {

		void addSubscriber(Subscriber subscriber);

		void removeSubscriber();

		void showConnecting();

		void hideControls();

		void setMediaEnabled(boolean cameraEnabled, boolean audioEnabled);

		void onReconnected();

		void addPublisher(Publisher publisher);
	}

	interface VideoCallStateViewContract extends VideoCallViewContract {

		void onPublishing();

		void onBusy();
	}
}
