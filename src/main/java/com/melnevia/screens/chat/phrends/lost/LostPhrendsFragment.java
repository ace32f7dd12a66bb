/*
 * Lists lost phrends for one tab and filters them by a dollar amount. The list arrives as
 * Serializable SeekerStats in the arguments. The presenter is created in onCreate, but the adapter
 * is built only after the presenter reports the current user, because the placeholder image
 * depends on the user's seeking gender. The initial filter is 5. The compose button hands the
 * displayed list to the presenter, which calls back setSelectedIds to open BulkMessageFragment
 * full-screen. Event-bus registration follows onResume and onPause, and the presenter is disposed
 * in onDestroyView.
 */
package com.melnevia.screens.chat.phrends.lost;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.melnevia.R;
import com.melnevia.model.Gender;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.api.response2.SeekerStats;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.chat.phrends.lost.adapter.LostPhrendsAdapter;
import com.melnevia.screens.chat.phrends.lost.presenter.LostPhrendsPresenter;
import com.melnevia.util.SystemUtils;
import com.melnevia.view.MelneviaProgress;

import java.util.ArrayList;
import java.util.List;

public class LostPhrendsFragment extends ButterKnifeFragment implements LostPhrendsContract.View {

	/**
	 * The amount field always starts with this prefix; submitAmount strips it before passing the
	 * number on.
	 */
	private static final String CURRENCY_PREFIX = "$";
	private static final String ARG_LOST_PHRENDS = "arg_lost_phrends";
	private static final String ARG_IS_VERIFIED_PHRENDS = "arg_is_verified_phrends";

	@BindView(R.id.lost_phrends_recycler) RecyclerView mLostPhrendsRecycler;
	@BindView(R.id.lost_phrends_amount_input) EditText mAmountInput;
	@BindView(R.id.lost_phrends_compose_btn) TextView mComposeButton;
	@BindView(R.id.progress_bar) MelneviaProgress mProgressBar;
	@BindView(R.id.empty_lost_phrends_description) TextView mEmptyDescription;
	@BindView(R.id.lost_phrends_empty_view) View mEmptyView;

	private LostPhrendsAdapter phrendsAdapter;
	private LostPhrendsContract.Presenter presenter;

	/**
	 * isNewTab is stored under the verified key and only picks which empty-state text is shown.
	 */
	public static LostPhrendsFragment newInstance(ArrayList<SeekerStats> phrends, boolean isNewTab) {

		final Bundle bundle = new Bundle();
		bundle.putSerializable(ARG_LOST_PHRENDS, phrends);
		bundle.putBoolean(ARG_IS_VERIFIED_PHRENDS, isNewTab);
		LostPhrendsFragment fragment = new LostPhrendsFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override protected int getLayoutResId() {
		return R.layout.fragment_lost_phrends;
	}

	@OnTextChanged(R.id.lost_phrends_amount_input)
	void onTextChanged(CharSequence s) {

		// If the prefix is deleted, the field is reset to "$" alone and the cursor moves to the
		// end. Typing "12" after removing the prefix yields "$". The reset fires this watcher
		// again, but "$" passes the check, so the recursion stops there.
		if (!s.toString().startsWith(CURRENCY_PREFIX)) {
			mAmountInput.setText(CURRENCY_PREFIX);
			Selection.setSelection(mAmountInput.getText(),
					mAmountInput.getText().length());
		}
	}

	@OnEditorAction({R.id.lost_phrends_amount_input})
	@SuppressLint("SetTextI18n")
	boolean onSubmitAmount(int actionId) {
		// Only the Done action submits; false is returned in every case, so the editor's default
		// handling of the action still runs.
		switch (actionId) {
			case EditorInfo.IME_ACTION_DONE:
				submitAmount();
		}
		return false;
	}

	@OnClick(R.id.lost_phrends_compose_btn)
	void onComposeClicked() {
		// The presenter receives the whole displayed list and decides which ids are selected, then
		// reports them through setSelectedIds.
		presenter.publishSelectedIds(phrendsAdapter.getPhrends());
	}

	@OnClick(R.id.lost_phrends_back_to_messages_btn)
	void onBackToMessagesClicked() {
		getActivity().getSupportFragmentManager().popBackStack();
	}

	@OnClick(R.id.lost_phrends_info_btn)
	void onPhrendsInfoClicked() {
		((LostPhrendsTabFragment) getParentFragment()).showInfoDialog();
	}

	@Override public void setSelectedCount(int count) {
		phrendsAdapter.notifyItemChanged(count);
	}

	/**
	 * The full-screen container is in the activity layout, so it is made visible before the
	 * transaction adds the composer into it.
	 */
	@Override public void setSelectedIds(List<Long> ids) {

		// Make the fullscreen container visible
		getActivity().findViewById(R.id.fragment_fullscreen_container).setVisibility(View.VISIBLE);

		// Bulk message fragment is added through the parent fragment's fragment manager
		getParentFragment().getFragmentManager().beginTransaction()
				.setTransition(4097)
				.add(R.id.fragment_fullscreen_container, BulkMessageFragment.newInstance(new ArrayList<>(ids)))
				.addToBackStack(null)
				.commit();
	}

	@Override public boolean isSelectAllChecked() {
		return mEmptyView.getVisibility() == View.VISIBLE;
	}

	@Override public void setSelectAllChecked(boolean v) {
		mComposeButton.setVisibility(v ? View.VISIBLE : View.GONE);
	}

	@Override public void showPhrends(List<SeekerStats> phrends) {
		mEmptyView.setVisibility(View.GONE);
		phrendsAdapter.updatePhrends(phrends);
	}

	@Override public void setActive(boolean visible) {
		mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Replacing the list in the arguments makes later getOriginalPhrends calls return the updated
	 * list.
	 */
	@Override public void updatePhrendsAfterSend(ArrayList<SeekerStats> phrends) {
		getArguments().putSerializable(ARG_LOST_PHRENDS, phrends);
	}

	@Override public List<SeekerStats> getDisplayedPhrends() {
		return phrendsAdapter.getPhrends();
	}

	@Override public List<SeekerStats> getOriginalPhrends() {
		// Unchecked cast; the value is always the ArrayList written by newInstance or
		// updatePhrendsAfterSend.
		return (List<SeekerStats>) getArguments().getSerializable(ARG_LOST_PHRENDS);
	}

	@Override public void showEmptyState() {
		mEmptyView.setVisibility(View.VISIBLE);
		mComposeButton.setVisibility(View.GONE);
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new LostPhrendsPresenter(this);
	}

	/**
	 * Runs as the presenter's current-user callback. It picks a female or male placeholder from
	 * the user's seeking gender, builds the adapter from the original list, then applies the
	 * default minimum of 5, the same default that submitAmount restores in an empty field.
	 */
	private void setupRecycler(PhrendUser user) throws Exception {
		VectorDrawableCompat placeholderDrawable = VectorDrawableCompat.create(getContext().getResources(),
				user.getSeekingGender() == Gender.WOMAN ? R.drawable.ic_placeholder_user_female
						: R.drawable.ic_placeholder_user_male,
				getContext().getTheme());

		mLostPhrendsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		// Until this line runs, phrendsAdapter is null, so the compose and list callbacks rely on
		// the user having been reported first.
		phrendsAdapter = new LostPhrendsAdapter(getContext(), getOriginalPhrends(), placeholderDrawable);
		mLostPhrendsRecycler.setAdapter(phrendsAdapter);
		presenter.filterByMinAmount(5);
	}

	@Override public void onDestroyView() {
		presenter.dispose();
		super.onDestroyView();
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Moves the cursor after any prefilled text so typing appends to the amount.
		Selection.setSelection(mAmountInput.getText(), mAmountInput.getText().length());
		mEmptyDescription.setText(getArguments().getBoolean(ARG_IS_VERIFIED_PHRENDS)
				? R.string.chats_lost_empty_verified : R.string.chats_lost_empty);
		presenter.observeCurrentUser(this::setupRecycler);
		mAmountInput.setOnFocusChangeListener((view1, hasFocus) -> onAmountFocusChanged(view1, hasFocus));
	}

	private void onAmountFocusChanged(View v, boolean hasFocus) {

		// The null check covers focus changes after the bindings are cleared. Losing focus hides
		// the keyboard and submits the amount, the same as pressing Done.
		if (!hasFocus && mAmountInput != null) {
			SystemUtils.hideKeyboard(mAmountInput);
			submitAmount();
		}
	}

	private void submitAmount() {

		// For "$12" the presenter gets "12". For "$" the stripped text is empty, so the field is
		// reset to "$5", but the presenter still receives the empty string, not "5".
		String amount = mAmountInput.getText().toString().replace(CURRENCY_PREFIX, "");
		// Restore the default amount in the field if it's empty
		if (TextUtils.isEmpty(amount)) {
			mAmountInput.setText(CURRENCY_PREFIX + String.valueOf(5), EditText.BufferType.EDITABLE);
			Selection.setSelection(mAmountInput.getText(), mAmountInput.getText().length());
		}
		presenter.filterByAmountText(amount);
	}

	@Override public void onPause() {
		// Unregistering in onPause pairs with registering in onResume, so events reach the
		// presenter only while the fragment is resumed.
		presenter.unregisterEventBus();
		super.onPause();
	}

	@Override public void onResume() {
		super.onResume();
		presenter.registerEventBus();
	}
}
