/*
 * Hosts the lost-phrends screen. It sets up the toolbar, shows an info dialog the first time, and
 * loads the phrend list from MessagingRepository while a progress bar is visible. The list then
 * feeds a two-tab ViewPager whose pages come from LostPhrendsPagerAdapter; the tab titles are all
 * and verified. Child LostPhrendsFragment pages reach showInfoDialog through getParentFragment.
 * The menu items return to ChatPhrendsFragment after setting its refreshing flag. Subscriptions
 * live in a CompositeDisposable that is cleared when the view is destroyed.
 */
package com.melnevia.screens.chat.phrends.lost;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.api.response2.SeekerStats;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.presenter.lifecycle.Refreshable;
import com.melnevia.screens.base.KeyboardResizeFragment;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.screens.chat.phrends.ChatPhrendsFragment;
import com.melnevia.screens.chat.phrends.lost.adapter.LostPhrendsPagerAdapter;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.rx.RxTransformers;
import com.melnevia.view.MelneviaProgress;
import com.melnevia.view.PoppinsFontTabLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LostPhrendsTabFragment extends KeyboardResizeFragment implements Refreshable {

	@BindView(R.id.lost_phrends_viewpager) ViewPager mViewPager;
	@BindView(R.id.lost_phrends_viewpager_tab_layout) PoppinsFontTabLayout mTabLayout;
	@BindView(R.id.progress_bar) MelneviaProgress mProgressBar;
	@BindView(R.id.toolbar) Toolbar mToolbar;
	@BindView(R.id.toolbar_text) TextView mTitle;
	@BindDrawable(R.drawable.check_mark_green) Drawable mCheckMark;

	/**
	 * Created once in onCreate and cleared rather than disposed in onDestroyView. RxJava's clear
	 * disposes current subscriptions but lets the container accept new ones when the view is
	 * recreated.
	 */
	private CompositeDisposable disposables;

	@OnClick(R.id.back_ivbtn)
	void onBackClicked() {
		getFragmentManager().popBackStack();
	}

	@Override protected int getLayoutResId() {
		return R.layout.fragment_tabs_lost_phrends;
	}

	public static LostPhrendsTabFragment newInstance() {

		return new LostPhrendsTabFragment();
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		disposables = new CompositeDisposable();
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

		((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayShowTitleEnabled(false);
		setHasOptionsMenu(true);
		mTitle.setText(R.string.option_chat_lost_phrends);

		// The flag is written right after the dialog is shown, so the dialog opens automatically
		// only the first time; later opens come from the info button on the child pages.
		if (!AppPrefs.getBoolean2(getContext(), "PREF_CHATS_LOST_POPUP_SHOWN")) {
			showInfoDialog();
			AppPrefs.putBoolean2(getContext(), "PREF_CHATS_LOST_POPUP_SHOWN", true);
		}

		loadPhrends();
	}

	@Override @SuppressLint("RestrictedApi")
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.chat_lost_phrends_menu, menu);
		// MenuBuilder is a restricted AppCompat class; the type check guards the call that makes
		// icons visible in the overflow menu.
		if (menu instanceof MenuBuilder) {
			((MenuBuilder) menu).setOptionalIconsVisible(true);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			// Both items look up ChatPhrendsFragment by its simple class name tag and pop back to
			// it. This one passes false to setRefreshing, and the closed-chats item passes true.
			case R.id.option_lost_phrends_all_chats:
				((ChatPhrendsFragment) getFragmentManager().findFragmentByTag(ChatPhrendsFragment.class.getSimpleName()))
						.setRefreshing(false);
				getFragmentManager().popBackStack();
				break;
			case R.id.option_lost_phrends_closed_chats:
				((ChatPhrendsFragment) getFragmentManager().findFragmentByTag(ChatPhrendsFragment.class.getSimpleName()))
						.setRefreshing(true);
				getFragmentManager().popBackStack();
				break;
		}

		// Returns true for every item, including ids not handled above.
		return true;
	}

	@Override public void onDestroyView() {
		disposables.clear();
		super.onDestroyView();
	}

	private void loadPhrends() {

		// Schedulers are applied first, then progress is shown on subscribe and hidden after
		// success or error. Errors pass through the shared transformer with this Refreshable, and
		// any error that still reaches subscribe is printed.
		Disposable loadPhrendsDisposable =
				MessagingRepository.getInstance().getQuickMessages(false, String.valueOf(0))
						.compose(RxTransformers.applySchedulersSingle())
						.doOnSubscribe(subscription -> showProgress(subscription))
						.doAfterTerminate(() -> hideProgress())
						.compose(RxTransformers.handleErrorsSingle(this))
						.subscribe(phrends -> setupTabs(phrends),
								Throwable::printStackTrace);
		disposables.add(loadPhrendsDisposable);
	}

	private void showProgress(Disposable subscription) throws Exception {
		mProgressBar.setVisibility(View.VISIBLE);
	}

	private void hideProgress() throws Exception {
		mProgressBar.setVisibility(View.GONE);
	}

	private void setupTabs(List<SeekerStats> phrends) {
		// The list is copied into an ArrayList for the pager adapter, which is built with the
		// child fragment manager because the pages are nested fragments.
		mViewPager.setAdapter(new LostPhrendsPagerAdapter(getChildFragmentManager(), new ArrayList<>(phrends)));
		mTabLayout.setVisibility(View.VISIBLE);
		mTabLayout.setupWithViewPager(mViewPager);
		// Titles are set by index after setupWithViewPager: 0 is all phrends and 1 is verified
		// phrends.
		mTabLayout.configureTab(R.string.chats_lost_all_phrends, 0);
		mTabLayout.configureTab(R.string.chats_lost_verified_phrends, 1);
		mTabLayout.selectTab(0);
		// ViewPager treats offscreen limits below 1 as 1, so adjacent pages are still kept alive.
		mViewPager.setOffscreenPageLimit(0);

		// Assign ids to the individual tab views
		ViewGroup vg = (ViewGroup) mTabLayout.getChildAt(0);
		vg.getChildAt(0).setId(R.id.lost_phrends_all_tab);
		vg.getChildAt(1).setId(R.id.lost_phrends_verified_tab);
	}

	public void showInfoDialog() {
		final String firstPart = getString(R.string.chats_lost_info_first_part);
		final String secondPart = getString(R.string.chats_lost_info_second_part);
		SpannableString spannableMessage = new SpannableString(firstPart + secondPart);
		// An ImageSpan draws nothing unless the drawable has bounds, so they are set to its
		// intrinsic size. The span covers one character, from firstPart.length() to
		// firstPart.length() + 1, so the check mark replaces the first character of secondPart.
		// For a 10-character firstPart, the span is [10, 11). secondPart must therefore be
		// non-empty.
		mCheckMark.setBounds(0, 0, mCheckMark.getIntrinsicWidth(), mCheckMark.getIntrinsicHeight());
		spannableMessage.setSpan(new ImageSpan(mCheckMark, DynamicDrawableSpan.ALIGN_BASELINE),
				firstPart.length(), firstPart.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// The dialog is shown through the child fragment manager, so it belongs to this fragment.
		InfoDialog.newInstanceWithAction(getString(R.string.option_chat_lost_phrends),
				spannableMessage,
				getString(R.string.ok)).show(getChildFragmentManager(), null);
	}
}
