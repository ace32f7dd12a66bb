/*
 * Shows a full-screen composer that sends one text to every phrend id supplied when the fragment
 * was created. The generated binding class wires the send, suggest and close buttons to the click
 * handlers here. The presenter is built in onCreate and disposed in onStop. It calls back
 * setActive to show or hide the progress bar, and onSendSuccess to pop this screen off the back
 * stack. A text watcher enables the send button only while the trimmed text is non-empty.
 */
package com.melnevia.screens.chat.phrends.lost;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.chat.phrends.lost.presenter.BulkMessagePresenter;
import com.melnevia.util.SystemUtils;
import com.melnevia.util.SimpleTextWatcher;
import com.melnevia.view.MelneviaProgress;

import java.util.ArrayList;
import java.util.List;

public class BulkMessageFragment extends ButterKnifeFragment implements BulkMessageContract.View {

	private static final String ARG_PHRENDS_IDS = "phrends_ids";
	@BindView(R.id.progress_bar) MelneviaProgress mProgressBar;
	@BindView(R.id.chat_send_message) ImageView mMessageSendImageView;
	@BindView(R.id.chat_message_field) EditText mMessageEditText;
	@BindView(R.id.chat_attach_photo) ImageView mAttachPhotoButton;

	private BulkMessageContract.Presenter presenter;

	/**
	 * The ids are stored as a Serializable ArrayList, and onClickSendMessage reads them back from
	 * the arguments, so the fragment must be created through this factory.
	 */
	public static BulkMessageFragment newInstance(ArrayList<Long> phrendsIds) {

		final Bundle args = new Bundle();
		args.putSerializable(ARG_PHRENDS_IDS, phrendsIds);
		final BulkMessageFragment fragment = new BulkMessageFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void setActive(boolean visible) {
		mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.bulk_message_close_btn)
	void closeButton() {
		getFragmentManager().popBackStack();
	}

	@OnClick(R.id.quick_message_suggest_btn)
	void onSuggestClicked() {
		mMessageEditText.setText(presenter.getRandomHint());
	}

	@OnClick(R.id.chat_send_message)
	void onClickSendMessage() {

		final String messageText = mMessageEditText.getText().toString();
		// Only a truly empty field stops here; whitespace such as "  " still reaches the presenter
		// if the send handler is called while the button is disabled.
		if (TextUtils.isEmpty(messageText)) return;

		presenter.sendBulkMessage(
				(List<Long>) getArguments().getSerializable(ARG_PHRENDS_IDS),
				messageText);

		// Clearing the field after the presenter has the text fires the watcher, which disables
		// the send button again.
		mMessageEditText.setText(null);
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new BulkMessagePresenter(getContext(), this);
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mAttachPhotoButton.setVisibility(View.GONE);
		// Send button is enabled only while the message has non-blank text
		mMessageEditText.addTextChangedListener(new SimpleTextWatcher() {
			@Override public void afterTextChanged(Editable editable) {
				if (mMessageSendImageView != null) {
					mMessageSendImageView.setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
				}
			}
		});

		// The watcher runs only on changes, so the button must start disabled to match the empty
		// field.
		mMessageSendImageView.setEnabled(false);
		mMessageEditText.requestFocus();
		SystemUtils.showKeyboard(mMessageEditText);
	}

	@Override public void onDestroyView() {
		SystemUtils.hideKeyboard(mMessageEditText);
		super.onDestroyView();
	}

	@Override public void onStart() {
		super.onStart();
		// Hides any progress indicator left visible from an earlier start, before new presenter
		// calls can show it again.
		mProgressBar.setVisibility(View.GONE);
	}

	@Override public void onStop() {
		presenter.dispose();
		super.onStop();
	}

	@Override public void onSendSuccess() {
		getFragmentManager().popBackStack();
	}

	@Override protected int getLayoutResId() {
		return R.layout.fragment_bulk_message;
	}
}
