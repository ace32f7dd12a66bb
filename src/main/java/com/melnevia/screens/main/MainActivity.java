/*
 * Hosts the five-tab bottom navigation and swaps the fragment shown in R.id.fragment_container as
 * tabs change. onCreate injects dependencies, binds views, builds the navigation bar, then creates
 * a MainScreenPresenter and a SearchViewStateStore. It picks the first screen in a fixed order:
 * saved tab state, then whatever the presenter's handleIntent consumes, then the section extra,
 * and otherwise the browse search. The presenter drives the activity back through the
 * MainContract.MainView callbacks (badges, dialogs, tab switches, chat and profile launches), and
 * the activity forwards its lifecycle calls and new intents to it. The static start helpers build
 * the launch intents whose extras onCreate, onTabSelected and reloadSearch read.
 */
package com.melnevia.screens.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.dialog.LoadingDialogFragment;
import com.melnevia.dialog.MatchModalDialog;
import com.melnevia.dialog.missed_calls.MissedCallsDialog;
import com.melnevia.event.Event;
import com.melnevia.fcm.message.FcmMessage;
import com.melnevia.network.api.FeedbackApi;
import com.melnevia.profile.SearchResult;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.screens.base.BaseActivity;
import com.melnevia.screens.chat.phrends.ChatPhrendsFragment;
import com.melnevia.screens.chat.single_chat.SingleChatActivity;
import com.melnevia.screens.profile.edit.EditProfileFragment;
import com.melnevia.screens.profile.edit.ProfileSection;
import com.melnevia.screens.profile.show.ShowProfileFragment;
import com.melnevia.screens.promotion.PromoteActivity;
import com.melnevia.screens.search.view.BaseSearchFragment;
import com.melnevia.screens.settings.seeker.SettingsSeekerContract;
import com.melnevia.screens.settings.seeker.SettingsSeekerFragment;
import com.melnevia.screens.settings.speaker.SettingsSpeakerFragment;
import com.melnevia.screens.starred.tabs.StarredTabsFragment;
import com.melnevia.screens.userprofile.ui.UserProfileActivity;
import com.melnevia.screens.welcome.WelcomeActivity;
import com.melnevia.search.model.SearchViewStateStore;
import com.melnevia.storage.MissedCallStore;
import com.melnevia.storage.realm.MissedCall;
import com.melnevia.util.LogUtils;
import com.melnevia.util.RateAppDialogs;
import com.melnevia.util.SlugParser;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Tab changes come back to this activity through onTabSelected, and the chat list reports its
 * matches-only filter through onClosedChatsChanged.
 */
public class MainActivity extends BaseActivity implements
        AHBottomNavigation.OnTabSelectedListener,
        MainContract.MainView,
        ChatPhrendsFragment.ChatPhrendsListener,
        HasSupportFragmentInjector {

    /**
     * Tab index to open. onCreate checks whether this key is present, not only its value, to
     * decide whether to take the section path rather than the default browse search.
     */
    public static final String EXTRA_SECTION_NUMBER = "extra_section_number";
    /**
     * Serializable ProfileSection. It is honoured only when EXTRA_SECTION_NUMBER equals
     * TAB_PROFILE, and then onCreate opens the profile editor instead of just selecting the tab.
     */
    public static final String EXTRA_PROFILE_SECTION = "extra_profile_section";
    /**
     * Read from the current intent each time the browse search is rebuilt, defaulting to false,
     * and passed on to the search fragment factory.
     */
    public static final String EXTRA_SKIP_INCOMPLETE_ALERT = "extra_should_skip_incomplete_alert";
    /**
     * Written back into the activity's own intent by setSeeMatches and cleared when browse is
     * picked from the bar, so reloadSearch rebuilds the same matches-only or full search.
     */
    public static final String EXTRA_IS_SEE_MATCHES = "extra_is_see_matches";
    /**
     * These indices must follow the item order of R.menu.man_bottom_menu and the positions used by
     * assignTabIds.
     */
    private static final int TAB_BROWSE = 0;
    public static final int TAB_CHAT = 1;
    private static final int TAB_STARS = 2;
    public static final int TAB_PROFILE = 3;
    public static final int TAB_OPTIONS = 4;
    /**
     * Bundle key for the selected tab position, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String KEY_CURRENT_TAB = "current_tab_position";
    /**
     * Background colour of the chat and stars badges; this and the two colours below are filled by
     * the generated view binding.
     */
    @BindColor(R.color.medium_pink)
    int mBadgeColor;

    @BindColor(R.color.material_teal)
    int mSelectedTabColor;

    @BindColor(R.color.silver)
    int mTabIconColor;

    @BindView(R.id.bottom_navigation)
    AHBottomNavigation mBottomNavigation;
    @BindView(R.id.divider)
    View mPanelDivider;

    /**
     * Returned from supportFragmentInjector so fragments hosted here can be injected.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> androidInjector;
    /**
     * This store and the API below are set by AndroidInjection.inject and handed to
     * MainScreenPresenter in onCreate.
     */
    @Inject
    MissedCallStore appRepository;
    @Inject
    FeedbackApi sessionManager;

    private MainContract.MainPresenter presenter;
    private LoadingDialogFragment loadingDialog;
    /**
     * Builds the search fragments and keeps their view state; created in onCreate.
     */
    private SearchViewStateStore chatNavigator;
    /**
     * Last matches-only value reported by the chat list, used when the chat tab is rebuilt; it is
     * not written to saved state, so it starts as false after recreation.
     */
    private boolean matchesOnly;

    static {
        // Runs once when the class loads, letting AppCompat load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Pops each back-stack entry counted at the start, each pop inclusive of its entry, so no
     * earlier fragment comes back under the new tab's screen.
     */
    private void clearFragmentBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        for (int i = 0; i < count; ++i) {
            fm.popBackStack(fm.getBackStackEntryAt(i).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * tabId is a tab position, not a view id; the badge uses the shared badge colour.
     */
    private void showBadge(int tabId, String text) {
        AHNotification notification = new AHNotification.Builder()
                .setBackgroundColor(mBadgeColor)
                .setText(text)
                .build();
        mBottomNavigation.setNotification(notification, tabId);
    }

    /**
     * Runs from openSettings once the current user is loaded. The speaker screen only gets a flag
     * telling whether the launch type is AVAILABILITY, while the seeker screen gets the launch
     * type itself.
     */
    private void openSettingsSection(SettingsSeekerContract.CardLaunchType launchType, PhrendUser phrendUser)
            throws Exception {
        // Speakers and seekers each get their own settings screen
        if (phrendUser.isSpeaker()) {
            addFragment(SettingsSpeakerFragment.newInstance(launchType == SettingsSeekerContract.CardLaunchType.AVAILABILITY), R.id.fragment_container);
        } else {
            addFragment(SettingsSeekerFragment.newInstance(launchType), R.id.fragment_container);
        }
    }


    /**
     * Starts MainActivity from the given context
     *
     * @param context the context to start from
     */
    public static void startMain(@NonNull Context context) {
        // Delegates with the skip flag false, so the incomplete-profile alert stays enabled.
        startWithSkipAlert(context, false);
    }

    /**
     * Starts MainActivity at the given section number
     *
     * @param context       context that should be called from
     * @param sectionNumber the number of the section
     */
    public static void startAtSection(@Nullable Context context, final int sectionNumber) {
        // A null context is ignored quietly here, while the other helpers require one.
        if (context == null) return;

        startAtSectionWithAlert(context, sectionNumber, false);
    }

    private void clearBadge(int tabId) {
        // An empty AHNotification replaces any badge already on that tab.
        mBottomNavigation.setNotification(new AHNotification(), tabId);
    }

    @NonNull
    private static Intent createIntent(@NonNull Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so each helper using this intent
        // starts a fresh MainActivity as the task root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Starts MainActivity at the given section number with whether to skip showing an incomplete
     * alert
     *
     * @param context             context that should be called from
     * @param sectionNumber       the number of the section
     * @param shouldSkipIncomplel a boolean whether to skip an incomplete alert or not
     */
    public static void startAtSectionWithAlert(@NonNull Context context, int sectionNumber,
                                               boolean shouldSkipIncomplel) {
        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_SECTION_NUMBER, sectionNumber);
        intent.putExtra(EXTRA_SKIP_INCOMPLETE_ALERT, shouldSkipIncomplel);
        context.startActivity(intent);
    }

    public static void startWithExtras(@NonNull Context context, Bundle extras) {
        // No task flags are added here, unlike createIntent, so how the activity is reached is
        // left to the launching context and launch mode.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    public static void startWithSkipAlert(@NonNull Context context, boolean skip) {
        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_SKIP_INCOMPLETE_ALERT, skip);
        context.startActivity(intent);
    }


    private void setupBottomNavigation() {
        // Tabs are inflated from the menu resource, titles are hidden, colours are set and this
        // activity becomes the selection listener.
        AHBottomNavigationAdapter adapter =
                new AHBottomNavigationAdapter(this,
                        R.menu.man_bottom_menu);
        adapter.setupWithBottomNavigation(mBottomNavigation);
        mBottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);
        mBottomNavigation.setAccentColor(mSelectedTabColor);
        mBottomNavigation.setOnTabSelectedListener(this);
        mBottomNavigation.setInactiveColor(mTabIconColor);
        // The tab views only exist after the bar lays out, so ids are assigned in a posted
        // runnable.
        mBottomNavigation.post(this::assignTabIds);
        // Below Lollipop a separate divider view is shown above the bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mPanelDivider.setVisibility(View.VISIBLE);
        }
    }

    private void assignTabIds() {
        // Returns early if the tab views are not created yet; otherwise each of the five positions
        // gets a fixed view id.
        if (mBottomNavigation.getViewAtPosition(0) == null) return;
        mBottomNavigation.getViewAtPosition(0).setId(R.id.footer_browse_button);
        mBottomNavigation.getViewAtPosition(1).setId(R.id.footer_chat_button);
        mBottomNavigation.getViewAtPosition(2).setId(R.id.footer_stars_button);
        mBottomNavigation.getViewAtPosition(3).setId(R.id.footer_profile_button);
        mBottomNavigation.getViewAtPosition(4).setId(R.id.footer_options_button);
    }

    /**
     * Starts MainActivity on the profile tab, editing the given section
     *
     * @param context the context starting it
     * @param section the ProfileSection to start edit on
     */
    public static void startEditProfile(@NonNull Context context, ProfileSection section) {
        Intent intent = createIntent(context);
        // Selects the profile tab and carries the section, so onCreate opens EditProfileFragment
        // on it.
        intent.putExtra(EXTRA_SECTION_NUMBER, TAB_PROFILE);
        intent.putExtra(EXTRA_PROFILE_SECTION, section);
        intent.putExtra(EXTRA_SKIP_INCOMPLETE_ALERT, false);
        context.startActivity(intent);
    }

    private void updateBadge(int tabId, int count) {
        // A count of 0 removes the badge. Any other value, negatives included, is shown as its
        // decimal text; for example 12 shows "12".
        if (count == 0) {
            clearBadge(tabId);
        } else {
            showBadge(tabId, String.valueOf(count));
        }
    }

    private void showBrowseSearch(boolean matchesOnly, boolean shouldSkipIncompleteAlert) {
        // The store picks the kind of search fragment from the two flags. The fragment replaces
        // the container content without joining the back stack and is tagged with its own screen
        // name.
        BaseSearchFragment fragment = chatNavigator.createSearchFragment(this, matchesOnly, shouldSkipIncompleteAlert);
        replaceFragment(fragment, false, R.id.fragment_container, fragment.getSearchScreenName());
    }

    /* MainContract.MainView methods */

    @Override
    public void showChatBadge(String text) {
        showBadge(TAB_CHAT, text);
    }

    @Override
    public void openWelcome() {
        WelcomeActivity.start(this);
    }


    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        // If the position equals the bar's current item and the container already holds a
        // fragment, nothing is rebuilt and false is returned.
        if (position == mBottomNavigation.getCurrentItem() && getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return false;
        }

        // An IllegalStateException from popping the back stack is recorded to Crashlytics, and the
        // tab switch still goes ahead.
        try {
            clearFragmentBackStack();

        } catch (IllegalStateException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }


        switch (position) {
            case TAB_BROWSE:
                // Picking browse from the bar clears the matches-only flag in the activity intent,
                // so later reloadSearch calls show the full search. The flag is only written when
                // the intent already has extras.
                if (getIntent().getExtras() != null) {
                    getIntent().putExtra(EXTRA_IS_SEE_MATCHES, false);
                }
                showBrowseSearch(false, getIntent().getBooleanExtra(EXTRA_SKIP_INCOMPLETE_ALERT, false));
                break;

            case TAB_CHAT:
                // Uses the matchesOnly value the chat list last reported through onClosedChatsChanged.
                replaceFragment(ChatPhrendsFragment.newInstance(matchesOnly),
                        false, R.id.fragment_container, "ChatPhrendsFragment");
                break;

            case TAB_STARS:
                // Stars and profile use addFragment, while browse and chat replace the container.
                addFragment(StarredTabsFragment.newInstance(), R.id.fragment_container);
                break;

            case TAB_PROFILE:
                addFragment(ShowProfileFragment.newInstance(),
                        R.id.fragment_container);
                break;

            case TAB_OPTIONS:
                // openSettings re-selects this tab without notifying the listener and adds the
                // settings fragment after the user loads.
                openSettings(SettingsSeekerContract.CardLaunchType.DEFAULT);
            default:
                break;
        }
        return true;
    }

    @Override
    public void showLoadingDialog() {
        // The single dialog created in onCreate is shown only when not already added, so repeated
        // calls do not stack dialogs.
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "LoadingDialog");
        }
    }

    @Override
    public void showMissedCalls(List<MissedCall> missedCalls) {
        // The missed-calls dialog is shown without a tag.
        MissedCallsDialog.newInstance(missedCalls).show(getSupportFragmentManager(), null);
    }

    @Override
    public void openChatWithUser(String userSlug, @Nullable String noticePopupMessage) {
        // Selects the chat tab, which rebuilds the chat list through onTabSelected, before opening
        // the conversation. A null slug is only logged and is still passed on.
        mBottomNavigation.setCurrentItem(TAB_CHAT);
        if (userSlug == null) {
            LogUtils.logInfo(MainActivity.class, "User slug is null in MainActivity");
        }
        SingleChatActivity.startWithUserSlug(this, userSlug, noticePopupMessage);
    }

    @Override
    public void showMatchDialog(SearchResult results) {
        MatchModalDialog.newInstance(results.getQuestion(), results.getUser().getSearchedUser())
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideLoadingDialog() {
        // Looks the dialog up by the tag used in showLoadingDialog rather than through the field,
        // and does nothing when none is registered.
        LoadingDialogFragment dialog = (LoadingDialogFragment)
                getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void openPromotion() {
        // Unless profile or options is already showing, switches to the profile tab before
        // launching the promotion screen.
        int currentTab = mBottomNavigation.getCurrentItem();
        if (currentTab != TAB_PROFILE && currentTab != TAB_OPTIONS) {
            showProfileTab();
        }
        PromoteActivity.start(this);
    }

    @Override
    public void showPermissionDialog() {
        RateAppDialogs.showRateAppDialog(this, getSupportFragmentManager());
    }

    @Override
    public void openChatFromFcm(FcmMessage payload) {
        // Same order as openChatWithUser: the chat tab is selected first, and a null payload is
        // logged but still forwarded.
        mBottomNavigation.setCurrentItem(TAB_CHAT);
        if (payload == null) {
            LogUtils.logInfo(MainActivity.class, "FcmMessage is null in MainActivity");
        }
        SingleChatActivity.startWithFcmMessage(this, payload);
    }

    @Override
    public void showProfileTab() {
        mBottomNavigation.setCurrentItem(TAB_PROFILE);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }


    @Override
    public void reloadSearch(int resultCode) {
        // Saves the view state with the result code first, then rebuilds browse with the
        // matches-only and skip flags kept in the intent.
        chatNavigator.saveViewState(this, resultCode);
        boolean incompl = getIntent().getBooleanExtra(EXTRA_SKIP_INCOMPLETE_ALERT, false);
        showBrowseSearch(getIntent().getBooleanExtra(EXTRA_IS_SEE_MATCHES, false), incompl);
    }

    @Override
    public void showStarsTab() {
        mBottomNavigation.setCurrentItem(TAB_STARS);
    }

    @Override
    public void openUserProfile(long userId, String userSlug) {
        // Browse is selected under the profile screen being opened.
        mBottomNavigation.setCurrentItem(TAB_BROWSE);
        UserProfileActivity.start(this, userId, userSlug);
    }

    @Override
    public void onClosedChatsChanged(boolean matchesOnly) {
        // Only stored here; it takes effect the next time the chat tab is built.
        this.matchesOnly = matchesOnly;
    }

    @Override
    public void setChatBadgeCount(int gt0) {
        updateBadge(TAB_CHAT, gt0);
        // The same count is also applied to the launcher icon badge.
        ShortcutBadger.applyCount(this, gt0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to each fragment the manager returns, whichever one made the
        // request.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @AddTrace(name = "onCreateMainActivityTrace")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace is stopped on each of the four return paths below.
        Trace trace = FirebasePerformance.startTrace("onCreateMainActivityTrace");

        // Injection comes before super.onCreate so the fields are set before any fragments are
        // restored.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Shared-element transitions are drawn in the view hierarchy instead of the window
            // overlay.
            getWindow().setSharedElementsUseOverlay(false);
        }

        setContentView(R.layout.activity_main);
        // Binding must precede setupBottomNavigation, which uses the bound views and colours.
        ButterKnife.bind(this);

        setupBottomNavigation();

        loadingDialog = LoadingDialogFragment.newInstance();
        // The presenter gets the injected store and API and is attached before any intent
        // handling.
        presenter = new MainScreenPresenter(this, appRepository, sessionManager);
        presenter.attach();
        chatNavigator = new SearchViewStateStore();

        Intent intent = getIntent();
        // After recreation only the saved tab is reselected; the intent extras are not processed
        // again.
        if (savedInstanceState != null) {
            mBottomNavigation.setCurrentItem(savedInstanceState.getInt(KEY_CURRENT_TAB));
            trace.stop();
            return;
        }

        // When the presenter reports that it handled the intent, no default screen is chosen here.
        if (presenter.handleIntent(intent)) {
            trace.stop();
            return;
        }

        boolean hasSection = intent.getExtras() != null &&
                intent.getExtras().containsKey(EXTRA_SECTION_NUMBER);


        if (hasSection) {
            int sectionNumber = intent.getIntExtra(EXTRA_SECTION_NUMBER, 0);
            // For example, startEditProfile sends section 3 with a ProfileSection, so the editor
            // opens. Section 3 without that extra only selects the profile tab.
            if (sectionNumber == TAB_PROFILE && intent.getExtras().containsKey(EXTRA_PROFILE_SECTION)) {
                ProfileSection section = (ProfileSection)
                        intent.getSerializableExtra(EXTRA_PROFILE_SECTION);
                openEditProfile(section);
            } else {
                // Any other number goes to the bar, whose listener builds that tab.
                mBottomNavigation.setCurrentItem(sectionNumber);
            }
            trace.stop();
            return;
        }

        // If no information is in the intent start browse search
        showBrowseSearch(false, getIntent().getBooleanExtra(EXTRA_SKIP_INCOMPLETE_ALERT, false));
        trace.stop();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onInternetAppearEvent(Event.InternetAppearEvent event) {
        super.onInternetAppearEvent(event);
        // Besides each resume, presenter data is refreshed whenever connectivity returns.
        presenter.refresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later reads of the skip and see-matches extras see the
        // new values. The return value of handleIntent is not used here.
        setIntent(intent);
        presenter.handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CURRENT_TAB, mBottomNavigation.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter's onStart runs before loadSession.
        presenter.onStart();
        presenter.loadSession();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }


    @Override
    public void refresh() {
        // Do Nothing
    }

    @Override
    public void showRatingDialog() {
        RateAppDialogs.showRateAppStartDialog(this, getSupportFragmentManager());
    }

    @Override
    public void openUserBySlug(String slug) {
        // The numeric id is taken from the slug by SlugParser, and both are passed to
        // openUserProfile.
        long userId = SlugParser.parseUserId(slug);
        openUserProfile(userId, slug);
    }

    @Override
    public void showChatTab() {
        mBottomNavigation.setCurrentItem(TAB_CHAT);
    }

    @Override
    public void setSeeMatches(boolean isSeeMatches) {
        // The flag is stored in the activity intent so reloadSearch and tab rebuilds can read it
        // back.
        getIntent().putExtra(EXTRA_IS_SEE_MATCHES, isSeeMatches);
        if (isSeeMatches) {
            // The false argument stops the listener from firing, so the matches-only search is
            // built explicitly. When Browse is already selected the full search is rebuilt here,
            // otherwise the listener rebuilds Browse with the flag cleared.
            mBottomNavigation.setCurrentItem(TAB_BROWSE, false);
            showBrowseSearch(true, false);
        } else if (mBottomNavigation.getCurrentItem() == TAB_BROWSE) {
            showBrowseSearch(false, getIntent().getBooleanExtra(EXTRA_SKIP_INCOMPLETE_ALERT, false));
        } else {
            mBottomNavigation.setCurrentItem(TAB_BROWSE);
        }
    }

    @Override
    public void setStarsBadgeCount(int gt0) {
        updateBadge(TAB_STARS, gt0);
    }

    @Override
    public void showStarsBadge(String badgeText) {
        showBadge(TAB_STARS, badgeText);
    }

    @Override
    public void openSettings(SettingsSeekerContract.CardLaunchType launchType) {
        // Selects options without firing the listener, then adds the settings fragment once the
        // current user arrives. Load errors are only printed.
        mBottomNavigation.setCurrentItem(TAB_OPTIONS, false);
        ProfileManager.getInstance().fetchCurrentUser()
                .subscribe(phrendUser -> openSettingsSection(launchType, phrendUser), Throwable::printStackTrace);
    }

    @Override
    public void openEditProfile(ProfileSection section) {
        // Selecting the profile tab first shows the profile view, then EditProfileFragment for the
        // given section replaces the container, with true passed where the tab fragments pass
        // false.
        mBottomNavigation.setCurrentItem(TAB_PROFILE);
        replaceFragment(EditProfileFragment.newInstance(section),
                true, R.id.fragment_container, null);
    }
}
