/*
 * Base chat screen that ties a message field, a send button, a suggestion button and a
 * photo-attach button to two presenters built in onCreate: a chat presenter backed by the shared
 * MessagingRepository, and a quick-message presenter. Presenter callbacks arrive through the View2
 * and View interfaces; several of them open an InfoDialog whose action starts a refill or another
 * MainActivity section and whose dismissal calls the onMessageFieldChanged hook. Lifecycle events
 * are passed to the chat presenter, and both presenters are disposed when the view is destroyed.
 * Subclasses must supply getCurrentChat and may override getSearchUser, onMessageFieldChanged and
 * onMessageSent.
 */
package com.melnevia.screens.chat;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.network.api_model.search.response.UserPreview;
import com.melnevia.screens.base.NetworkAwareFragment;
import com.melnevia.screens.chat.quick_message.QuickMessageContract;
import com.melnevia.screens.chat.quick_message.QuickMessagePresenter;
import com.melnevia.screens.chat.single_chat.SingleChatContract;
import com.melnevia.screens.chat.single_chat.SingleChatPresenter2;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.payment.refill.RefillActivity;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.SystemUtils;
import com.melnevia.util.UrlOpener;

public abstract class BaseMessagingFragment extends NetworkAwareFragment implements SingleChatContract.View2, QuickMessageContract.View
{

	/**
	 * Assigned in onCreate and then used with no null check by the click, result and lifecycle
	 * handlers, so none of them may run before onCreate.
	 */
	protected SingleChatContract.Presenter presenter;
	
	@BindView(R.id.chat_message_field)
	protected EditText mMessageEditText;
	@BindView(R.id.chat_send_message)
	ImageView mMessageSendImageView;
	@BindView(R.id.quick_message_suggest_btn)
	ImageView mSuggestButton;

	/**
	 * Optional; setSendEnabled does nothing while it is null.
	 */
	private LoadingListener listener;

	/**
	 * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult;
	 * they only need to differ from each other within this fragment.
	 */
	private static final int REQUEST_CAMERA_STORAGE = 1;
	private static final int REQUEST_STORAGE = 2;
	
	/**
	 * Built in onCreate next to presenter and disposed in onDestroyView.
	 */
	private QuickMessageContract.Presenter quickMessagePresenter;

	@Override
	public void showTitle(String title) 
	{
		// Treats the incoming string as a URL and hands it to UrlOpener with the host activity.
		UrlOpener.openUrl(getActivity(), title);
	}

	@Override
	public void showDialog(String message)
	{
		// getString and getFragmentManager need an attached fragment, and the dialog text is built
		// from the chat's name, so a detached fragment or a missing chat shows nothing.
		if (!isAdded() || getCurrentChat() == null) {
			return;
		}
		// Confirming opens RefillActivity; dismissing calls onMessageFieldChanged so a subclass
		// can update its input state.
		InfoDialog
				.newInstanceWithActions(
						null,
						getString(R.string.dialog_chat_refil_msg, getCurrentChat().getName()),
						getString(R.string.lack_of_money_refill),
						getString(R.string.dismiss)
				)
				.setActionListener(this::startRefillFromChat)
				.setDismissListener(this::onRefillDialogDismissed)
				.show(getFragmentManager(), null);
	}

	/**
	 * Null when no chat is open; the refill and claim dialogs are then skipped, and
	 * sendQuickMessage falls back to getSearchUser.
	 */
	@Nullable
	protected abstract PhrendUser getCurrentChat();

	/**
	 * Second source of a user id for sendQuickMessage; the base returns null, so a screen with no
	 * chat and no override sends no quick message.
	 */
	@Nullable
	protected UserPreview getSearchUser() { return null; }

	@Override
	public void showProgress() 
	{
	}

	@Override
	public void setInputText(String message) 
	{
		if (!isAdded() || getCurrentChat() == null) {
			return;
		}
		// Same dialog pattern as showDialog, but the action goes through startRefillFromClaim,
		// which also checks for a host activity.
		InfoDialog
				.newInstanceWithActions(
						null,
						getString(R.string.dialog_claim_money_msg, getCurrentChat().getName()),
						getString(R.string.dialog_claim_money),
						getString(R.string.dismiss)
				)
				.setActionListener(this::startRefillFromClaim)
				.setDismissListener(this::onClaimDialogDismissed)
				.show(getFragmentManager(), null);
	}

	private void requestStoragePermission()
	{
		// The isAdded check comes first because requestPermissions needs the fragment to be
		// attached to an activity.
		if (!isAdded()) {
			return;
		}
		requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
	}

	protected void requestCameraAndStoragePermission()
	{
		if (!isAdded()) {
			return;
		}
		// Both permissions are asked for in one request, so a single onRequestPermissionsResult
		// call under REQUEST_CAMERA_STORAGE reports both.
		requestPermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_STORAGE);
	}

	@Override
	public void clearInput() 
	{
	}
	
	@Override
	public void reset() 
	{
		refresh();
	}

	public void setListener(LoadingListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void setSendEnabled(boolean enabled)
	{
		// true is passed on as onLoadingStarted and false as onLoadingFinished; with no listener
		// the call is dropped.
		if (listener == null) return;
		if (enabled)
		{
			listener.onLoadingStarted();
		} else
		{
			listener.onLoadingFinished();
		}
	}

	@Override
	protected void onNetworkConnected()
	{
		super.onNetworkConnected();
		// Turns the suggestion button back on after refresh turned it off.
		mSuggestButton.setEnabled(true);
	}

	protected SingleChatContract.Presenter getPresenter()
	{
		return presenter;
	}

	@Override
	public void showErrorResource(@StringRes int message)
	{
		Context context = getContext();
		// Both checks are needed: context is read once into a local and then used for every string
		// in the dialog.
		if (!isAdded() || context == null)
		{
			return;
		}

		// The action opens MainActivity at section 3 through startUpgradeActivity.
		InfoDialog
				.newInstanceWithActions(
						null,
						context.getString(message),
						context.getString(R.string.dialog_complete_profile),
						context.getString(R.string.dismiss)
				)
				.setActionListener(this::startUpgradeActivity)
				.setDismissListener(this::onProfileDialogDismissed)
				.show(getFragmentManager(), null);
	}
	
	@Override
	public void showSent()
	{
		// showSending and showSent bracket a send; the suggestion button stays disabled between
		// them.
		mSuggestButton.setEnabled(true);
	}

	@Override
	public void showSending()
	{
		mSuggestButton.setEnabled(false);
	}

	@Override
	public void refresh()
	{
		// Returns before super.refresh when detached; otherwise the suggestion button is disabled
		// until onNetworkConnected or showSent enables it.
		if (!isAdded())
		{
			return;
		}
		super.refresh();
		mSuggestButton.setEnabled(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed to the chat presenter whatever its request code.
		presenter.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick(R.id.chat_attach_photo)
	void onAttachPhotoClicked(View view)
	{
		SystemUtils.hideKeyboard(view);
		showImageSourceDialog();
	}

	private void showImageSourceDialog()
	{
		new AlertDialog.Builder(getActivity())
				.setItems(R.array.image_sources, this::onImageSourceSelected)
				.show();
	}

	private void onImageSourceSelected(DialogInterface dialog, int which)
	{
		// which is the index of the chosen item in R.array.image_sources: 0 asks for camera and
		// storage, 1 for storage only, and any other index does nothing.
		switch (which)
		{
			case 0:
				//Camera
				requestCameraAndStoragePermission();
				break;
			case 1:
				//Gallery
				requestStoragePermission();
				break;
		}
	}
	
	@OnClick(R.id.chat_send_message)
	void onClickSendMessage() 
	{
		final String text = mMessageEditText.getText().toString();
		// Empty text never reaches the presenter.
		if (TextUtils.isEmpty(text)) 
		{
			return;
		}
		// The field is cleared only when canSend allows the send, so text that could not be sent
		// stays in place.
		if (presenter.canSend())
		{
			presenter.sendText(text);
			mMessageEditText.setText(null);
		}
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		presenter = new SingleChatPresenter2(this, MessagingRepository.getInstance());
		
		quickMessagePresenter = new QuickMessagePresenter(this);
	}
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		presenter.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Both presenters are disposed before super.onDestroyView, while the chat presenter's
		// onDestroy waits for the fragment itself to be destroyed.
		quickMessagePresenter.dispose();
		presenter.dispose();
		super.onDestroyView();
	}

	/**
	 * True only when the array is non-empty and every entry is granted: {GRANTED, GRANTED} gives
	 * true, {GRANTED, DENIED} and {} give false.
	 */
	private boolean allPermissionsGranted(int[] grantResults)
	{
		for (int grantResult : grantResults)
		{
			if (grantResult != PackageManager.PERMISSION_GRANTED)
			{
				return false;
			}
		}
		return grantResults.length > 0;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		switch (requestCode)
		{
			case REQUEST_CAMERA_STORAGE:
				// On a full grant the presenter retries; otherwise the snackbar is shown when the
				// system would give no rationale for at least one of the two permissions.
				if (allPermissionsGranted(grantResults))
				{
					presenter.onRetry();
				} else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						|| !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
				{
					showPermissionSnackbar(R.string.messaging_permissions_not_granted, R.string.messaging_permissions_not_granted_hint);
				}
			break;
			case REQUEST_STORAGE:
				if (allPermissionsGranted(grantResults))
				{
					// A granted storage request leads to presenter.showEmojiPicker.
					presenter.showEmojiPicker();
				} else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
				{
					showPermissionSnackbar(R.string.messaging_permissions_not_granted, R.string.messaging_permissions_not_granted_hint);
				}
				break;
		}
	}

	@Override
	public void onStart() 
	{
		super.onStart();
		presenter.onStart();
	}

	@Override
	public void onStop() 
	{
		super.onStop();
		presenter.onStop();
	}

	protected void startRefillActivity()
	{
		// Opens MainActivity at section 4; startUpgradeActivity below uses section 3.
		MainActivity.startAtSection(getContext(), 4);
	}

	protected void startUpgradeActivity()
	{
		MainActivity.startAtSection(getContext(), 3);
	}

	private void startRefillFromClaim()
	{
		if (getActivity() == null)
		{
			return;
		}

		// Both refill paths pass RefillActivity the same source tag.
		RefillActivity.start(getActivity(), "on_demand_refill_during_chat");
	}

	private void startRefillFromChat()
	{
		RefillActivity.start(getActivity(), "on_demand_refill_during_chat");
	}

	protected void sendFirstMessageEvent(String message)
	{
		// The stored flag is read before logging and set right after, so first_message_send is
		// logged once until that flag is cleared.
		if (!AppPrefs.getBoolean2(getActivity(), "PREF_IS_FIRST_MESSAGE_SENT"))
		{
			Bundle params = new Bundle();
			params.putString("type", message);
			AnalyticsHelper.logEventWithBundle(getContext(), "first_message_send", params);
			AppPrefs.putBoolean2(getActivity(), "PREF_IS_FIRST_MESSAGE_SENT", true);
		}
	}

	protected void sendQuickMessage()
	{
		PhrendUser chat = getCurrentChat();
		UserPreview searchUser = getSearchUser();

		long userId;
		// An open chat's id takes priority over the search user's id; with neither, no request is
		// made.
		if (chat != null)
		{
			userId = chat.getId();
		} else if (searchUser != null)
		{
			userId = searchUser.getId();
		} else
		{
			return;
		}

		quickMessagePresenter.sendQuickMessage(userId);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode)
	{
		// The request is started from the host activity, so its result arrives in the activity's
		// onActivityResult with this request code; this fragment's onActivityResult sees it only
		// if the activity passes it on.
		getActivity().startActivityForResult(intent, requestCode);
	}

	private void onProfileDialogDismissed(DialogInterface dialog)
	{
		onMessageFieldChanged();
	}

	private void onRefillDialogDismissed(DialogInterface dialog)
	{
		onMessageFieldChanged();
	}

	private void onClaimDialogDismissed(DialogInterface dialog)
	{
		onMessageFieldChanged();
	}

	/**
	 * Empty in the base; called after any of the three dialogs is dismissed.
	 */
	protected void onMessageFieldChanged()
	{

	}

	/**
	 * Empty in the base; called after every change to the message field.
	 */
	protected void onMessageSent()
	{

	}

	@OnClick(R.id.quick_message_suggest_btn)
	void onSuggestClicked()
	{
		// The quick message is requested first, and the suggestion text is then read from the
		// presenter straight away.
		sendQuickMessage();
		String suggestionText = quickMessagePresenter.getSuggestionText();
		if (!TextUtils.isEmpty(suggestionText))
		{
			mMessageEditText.setText(suggestionText);
			// Moves the cursor to the end of the inserted text, e.g. after the second character
			// for "Hi".
			mMessageEditText.setSelection(mMessageEditText.getText().length());
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		mMessageEditText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			@Override
			public void afterTextChanged(Editable s)
			{
				if (mMessageSendImageView != null)
				{
					// The send button is enabled only for non-blank text: "   " trims to empty and
					// leaves it disabled.
					mMessageSendImageView.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
				}
				onMessageSent();
			}
		});
		// Starts disabled until the watcher sees non-blank text.
		mMessageSendImageView.setEnabled(false);
	}

	/**
	 * Receives the two states that setSendEnabled maps its flag to.
	 */
	public interface LoadingListener
	{
		void onLoadingStarted();
		void onLoadingFinished();
	}
	
}
