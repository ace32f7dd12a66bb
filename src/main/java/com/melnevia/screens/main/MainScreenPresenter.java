/*
 * Presents the main screen. It sends incoming intents (push payloads, deep links, in-app messaging
 * actions) to tabs, screens or searches. It keeps the chat and stars badges in step with stored
 * counts and bus events, and it runs logout, the daily match modal and the rating prompts.
 * Event-bus handlers only receive events between onStart, which registers the presenter, and
 * onStop, which unregisters it. The rating checks run once, in the constructor, and a
 * remote-config flag picks which flow runs. Subscriptions from the profile-by-id lookup and the
 * rate-flow check are kept in a CompositeDisposable that onDestroy clears, and the loggingOut flag
 * allows only one logout pipeline at a time.
 */
package com.melnevia.screens.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.model.Gender;
import com.melnevia.call.model.CallStatus;
import com.melnevia.call.model.VideoSession;
import com.melnevia.profile.SearchResult;
import com.melnevia.rating.ShowRatingStatusResponse;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.api.response2.PageStateResponse;
import com.melnevia.network.api.FeedbackApi;
import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
import com.melnevia.event.Event;
import com.melnevia.event.NavigationEvent;
import com.melnevia.event.PresenceEvent;
import com.melnevia.event.SearchEvent;
import com.melnevia.calls.results.CallResult;
import com.melnevia.fcm.FcmBundles;
import com.melnevia.fcm.FcmRegistrar;
import com.melnevia.fcm.message.FcmMessage;
import com.melnevia.network.api_model.search.lookup.AvailableStatus;
import com.melnevia.network.api_model.search.lookup.FilterSearchParametersRequest;
import com.melnevia.network.api_model.search.lookup.SortOrder;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.instagram.photos2.ApiRepository;
import com.melnevia.search.model.SearchRepository;
import com.melnevia.search.model.SearchResultCache;
import com.melnevia.search.model.SearchViewStateStore;
import com.melnevia.feature.starred.data.StarredAvailabilityRepository;
import com.melnevia.screens.calls.videocalls.ConferenceRepository;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.screens.profile.edit.ProfileSection;
import com.melnevia.screens.settings.seeker.SettingsSeekerContract;
import com.melnevia.storage.MissedCallStore;
import com.melnevia.storage.realm.MissedCall;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.DateUtils;
import com.melnevia.util.LogUtils;
import com.melnevia.util.TextHelper;
import com.melnevia.util.rx.RxTransformers;

import timber.log.Timber;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lint's ignored-result check is suppressed because several Rx pipelines here (logout, session
 * load, match modal, session status, link profile) are subscribed without keeping the returned
 * Disposable.
 */
@SuppressLint("CheckResult")
public class MainScreenPresenter implements MainContract.MainPresenter {

    private final MainContract.MainView view;
    /**
     * Store of missed calls; refresh reads them, shows them and then clears them.
     */
    private final MissedCallStore notifications;
    /**
     * Only openProfileById and checkRateFlowPending add to this composite, so onDestroy cancels
     * just those two kinds of work.
     */
    private final CompositeDisposable disposables;
    /**
     * Set when a logout pipeline starts and reset in its doFinally, so repeated logout events
     * during a running logout are ignored.
     */
    private boolean loggingOut;

    /**
     * Source of the suggestion that checkMatchModal requests through getPreferences.
     */
    private final ApiRepository matchRepository;
    /**
     * Only used in onStop, where resetFiltersIfNewest is called on it.
     */
    private final SearchResultCache realtimeClient;
    /**
     * Looks up a user profile by numeric id for openProfileById.
     */
    private final SearchRepository profileRepository;
    /**
     * Asked in checkRateFlowPending whether rating is allowed yet.
     */
    private final FeedbackApi sessionRepository;

    /**
     * The view is taken before the rating checks below, because those checks may call view dialogs
     * right away, before attach or onStart.
     */
    MainScreenPresenter(MainContract.MainView view, MissedCallStore notifications, FeedbackApi feedbackApi) {
        this.view = view;
        this.notifications = notifications;
        disposables = new CompositeDisposable();
        matchRepository = ApiRepository.getInstance();
        realtimeClient = SearchResultCache.getInstance();
        profileRepository = SearchRepository.getInstance();
        sessionRepository = feedbackApi;
        // When the remote flag rating_review_new_on is true, the stored-pref rating dialog check
        // runs and a server check may start; otherwise only the older permission-dialog check
        // runs.
        if (FirebaseRemoteConfig.getInstance().getBoolean("rating_review_new_on")) {
            showRatingDialogIfEligible();
            checkRateFlowPending();
        } else {
            checkRatingDialog();
        }
    }

    @Override
    public void attach() {
        // Restores badges from stored counts. A count of zero or below leaves the badge untouched,
        // while 3 stored unread messages shows "3" on the chat badge.
        int count = AppPrefs.getInt(MelneviaApplication.getInstance(), "PREF_NEW_MESSAGES_COUNT");
        if (count > 0) {
            view.showChatBadge(String.valueOf(count));
        }
        // The stars count is the value last saved by onNewStarsCountUpdated.
        count = AppPrefs.getInt(MelneviaApplication.getInstance(), "PREF_NEW_STARS_COUNT");
        if (count > 0) {
            view.showStarsBadge(String.valueOf(count));
        }
    }

    /**
     * Handle the intent.
     * Deep-links can only be handled if the user is logged-in.
     */
    @Override
    public boolean handleIntent(Intent intent) {
        Context context = MelneviaApplication.getInstance().getApplicationContext();
        // Order matters. A push payload wins first, then deep links. handleDeepLinkIntent returns
        // true for every logged-out user, so the Intercom branch below only runs for logged-in
        // users whose link matched no path.
        if (handleFcmPayload(intent)) {
            return true;
        }
        if (handleDeepLinkIntent(intent)) {
            return true;
        }
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            String scheme = context.getString(R.string.intercom_scheme);
            // Only VIEW intents whose scheme equals the configured Intercom scheme get here. The
            // URI host carries the action name that handleIntercomAction compares against its
            // string resources.
            if (data != null && scheme.equals(data.getScheme())) {
                String host = data.getHost();
                if (handleIntercomAction(host)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean handleDeepLink(String action) {
        Context context = MelneviaApplication.getInstance().getApplicationContext();
        // Each browse action saves a search view state, 0 for the list variants and 1 for the grid
        // variants, and may also build a filter request.
        boolean found = false;
        // Stays null for the plain browse and grid actions, so those only switch the view and post
        // no query.
        FilterSearchParametersRequest request = null;
        SearchViewStateStore stateStore = new SearchViewStateStore();

        if (context.getString(R.string.intercom_action_browse).equals(action)) {
            stateStore.saveViewState(context, 0);
            found = true;
        } else if (context.getString(R.string.intercom_action_browse_phone).equals(action)) {
            stateStore.saveViewState(context, 0);
            request = buildSearchRequest(AvailableStatus.NEW_CHAT, AvailableStatus.PHONE);
            found = true;
        } else if (context.getString(R.string.intercom_action_browse_video).equals(action)) {
            stateStore.saveViewState(context, 0);
            request = buildSearchRequest(AvailableStatus.NEW_CHAT, AvailableStatus.VIDEO);
            found = true;
        } else if (context.getString(R.string.intercom_action_browse_phone_video).equals(action)) {
            stateStore.saveViewState(context, 0);
            request = buildSearchRequest(AvailableStatus.NEW_CHAT, AvailableStatus.PHONE, AvailableStatus.VIDEO);
            found = true;
        } else if (context.getString(R.string.intercom_action_browse_grid).equals(action)) {
            stateStore.saveViewState(context, 1);
            found = true;
        } else if (context.getString(R.string.intercom_action_browse_grid_phone).equals(action)) {
            stateStore.saveViewState(context, 1);
            request = buildSearchRequest(AvailableStatus.NEW_CHAT, AvailableStatus.PHONE);
            found = true;
        } else if (context.getString(R.string.intercom_action_browse_grid_video).equals(action)) {
            stateStore.saveViewState(context, 1);
            request = buildSearchRequest(AvailableStatus.NEW_CHAT, AvailableStatus.VIDEO);
            found = true;
        } else if (context.getString(R.string.intercom_action_browse_grid_phone_video).equals(action)) {
            stateStore.saveViewState(context, 1);
            request = buildSearchRequest(AvailableStatus.NEW_CHAT, AvailableStatus.PHONE, AvailableStatus.VIDEO);
            found = true;
        } else if (context.getString(R.string.intercom_action_newphrends).equals(action)) {
            stateStore.saveViewState(context, 0);
            request = buildNewestRequest();
            found = true;
        }

        // The query is posted sticky, so a subscriber that registers later can still get the
        // latest request.
        if (found && request != null) {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new SearchEvent.SearchQueryEvent(request));
        }

        // Returns true even when only the view state was saved; handleIntercomAction treats that
        // as handled.
        return found;
    }

    @Override
    public void refresh() {
        // Shows missed calls once and then clears them from the store, so the same calls are not
        // shown again. A null or empty list does nothing.
        List<MissedCall> calls = notifications.getMissedCalls();
        if (calls != null && !calls.isEmpty()) {
            view.showMissedCalls(calls);
            notifications.clearMissedCalls();
        }
    }

    @Override
    public void loadSession() {
        // Fetches the starred availability count and reposts it as a CallCount event. While the
        // presenter is registered, onNewStarsCountUpdated saves that count and shows it as the
        // stars badge. Errors pass through handleErrorsSingle and are then printed.
        StarredAvailabilityRepository.getInstance().fetchStatus()
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(response -> {
                    int count = response.getCount();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CallResult.CallCount(count));
                }, Throwable::printStackTrace);
    }

    @Override
    public void onDestroy() {
        // Cancels only the disposables added to the composite; pipelines subscribed without it
        // keep running.
        disposables.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(NavigationEvent.ProfileOpenedEvent event) {
        if (loggingOut) {
            Timber.w("Logout in progress");
            return;
        }
        loggingOut = true;
        // Built before the chain but subscribed only after the token unregister completes, through
        // andThen.
        Completable subscriptions = SessionManager.getInstance().getSubscriptions();
        ProfileManager.getInstance().observeDeviceToken()
                .flatMapCompletable(k -> FcmRegistrar.getInstance().unregister(k))
                .andThen(subscriptions)
                .compose(RxTransformers.applySchedulersCompletable())
                .compose(RxTransformers.handleErrorsCompletable(view))
                .doOnSubscribe(this::showLogoutLoading)
                .doFinally(this::clearLogoutFlag)
                .subscribe(this::finishLogout, this::onLogoutError);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigateToAvailability(NavigationEvent.SupportOpenedEvent event) {
        // Each navigation handler below maps one event type to a fixed settings card or
        // edit-profile section. The event's contents are not read.
        view.openSettings(SettingsSeekerContract.CardLaunchType.AVAILABILITY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigateToEditProfile(NavigationEvent.ChatOpenedEvent event) {
        view.openEditProfile(ProfileSection.PHOTO_BOOTH);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigateToEditProfile(NavigationEvent.SettingsOpenedEvent event) {
        view.openEditProfile(ProfileSection.DEFAULT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigateToGreeting(NavigationEvent.WalletOpenedEvent event) {
        view.openEditProfile(ProfileSection.GREETING);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigateToQuiz(NavigationEvent.BrowseOpenedEvent event) {
        view.openEditProfile(ProfileSection.QUIZ);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessagesCountUpdated(PresenceEvent.UnreadCountEvent event) {
        // The chat badge count comes straight from the presence event and is not persisted here,
        // unlike the stars count.
        int count = event.getUnreadCount();
        view.setChatBadgeCount(count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMissedCallEvent(Event.LoggedOutEvent event) {
        // This event runs refresh, which shows and clears any stored missed calls.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewStarsCountUpdated(CallResult.CallCount callsResult) {
        int count = callsResult.getCount();
        // Persisted so that attach can restore the stars badge the next time the screen attaches.
        AppPrefs.putInt(MelneviaApplication.getInstance(), "PREF_NEW_STARS_COUNT", count);
        view.setStarsBadgeCount(count);
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread rather than forcing the
     * main thread.
     */
    @Subscribe
    public void onOpenChatEvent(PresenceEvent.PhrendNameEvent event) {
        // The null second argument means no query text goes with the opened chat.
        view.openChatWithUser(event.getName(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSearchEvent(SearchEvent.OpenSearchEvent event) {
        view.setSeeMatches(event.isSeeMatchesSearch());
    }

    @Override
    public void onStart() {
        // Registering here means the @Subscribe methods only get events while the screen is
        // started.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Runs on every start, but checkMatchModal itself allows at most one request per day.
        checkMatchModal();
    }

    @Override
    public void onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Called after unregistering, so no bus event reaches the presenter during the reset.
        realtimeClient.resetFiltersIfNewest();
    }

    /**
     * Change search views
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchSearchViewEvent(SearchEvent.SwitchSearchViewEvent event) {
        view.reloadSearch(event.getSearchViewState());
    }

    /**
     * Runs from doFinally on success, error or disposal. It hides the dialog and clears the flag,
     * so a later logout event can start a new pipeline.
     */
    private void clearLogoutFlag() throws Exception {
        view.hideLoadingDialog();
        loggingOut = false;
    }

    private void finishLogout() throws Exception {
        // Success path: it logs, records a logout analytics event, clears the local profile state
        // and opens the welcome screen.
        LogUtils.debug(MainActivity.class, "Logout from app");
        AnalyticsHelper.logEvent(MelneviaApplication.getInstance().getApplicationContext(), "logout");
        ProfileManager.getInstance().logout();
        view.openWelcome();
    }

    private void onLogoutError(Throwable throwable) throws Exception {
        // Same local logout and welcome screen as finishLogout but without the analytics event, so
        // the user is signed out even when the server steps fail.
        throwable.printStackTrace();
        ProfileManager.getInstance().logout();
        view.openWelcome();
    }

    private void showLogoutLoading(Disposable disposable) throws Exception {
        view.showLoadingDialog();
    }

    private void showProfileLoading(Disposable disposable) throws Exception {
        view.showLoadingDialog();
    }

    private void hideProgress() throws Exception {
        view.hideLoadingDialog();
    }

    private void onProfileLoaded(SearchedUserProfile profile) throws Exception {
        // Opens the profile using both the id and the slug from the fetched profile.
        view.openUserProfile(profile.getId(), profile.getSlug());
    }

    private void onProfileError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Failed to get user's profile.");
        // On failure it calls setSeeMatches(false) instead of showing an error screen.
        view.setSeeMatches(false);
    }

    private void showSessionLoading(Disposable disposable) throws Exception {
        view.showLoadingDialog();
    }

    /* Opens search while the session is still requested, otherwise the chat */
    private void onSessionAccepted(FcmMessage message, VideoSession session) throws Exception {
        // Any status other than REQUESTED opens the chat from the push message.
        if (session.getStatus() == CallStatus.REQUESTED) {
            view.setSeeMatches(false);
        } else {
            view.openChatFromFcm(message);
        }
    }

    private void saveMatchModalTime(Context context, SearchResult suggestion, Calendar calendar) {
        // The request time is saved before the suggestion is checked. An empty or incomplete
        // suggestion therefore still uses up today's request.
        AppPrefs.putLong(context, "PREF_LAST_MATCH_MODAL_REQUEST_TIME", calendar.getTimeInMillis());
        // The dialog only shows when the suggestion has both a user and a question.
        if (suggestion == null || suggestion.getUser() == null || suggestion.getQuestion() == null) {
            return;
        }
        view.showMatchDialog(suggestion);
    }

    private void hideSessionProgress() throws Exception {
        view.hideLoadingDialog();
    }

    private void openProfileById(long profileId) {
        // A loading dialog is shown while the profile loads and hidden in doFinally. The
        // subscription is kept so that onDestroy can cancel it.
        Disposable disposable = profileRepository.getUserProfile(profileId)
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSubscribe(this::showProfileLoading)
                .doFinally(this::hideProgress)
                .subscribe(this::onProfileLoaded, this::onProfileError);
        disposables.add(disposable);
    }

    private boolean shouldStartRateFlow() {
        // True only when the server has not yet allowed rating, the launch threshold is met, and
        // the current time is past the stored next-check time.
        Context context = MelneviaApplication.getInstance().getApplicationContext();
        boolean canStartRateFlow = AppPrefs.getBoolean(context, "PREF_CAN_START_RATE_FLOW");
        boolean appLaunchCountReached = hasLaunchCountReached(context);
        long lastRateCheckTime = AppPrefs.getLong(context, "PREF_START_RATE_CHECK_TIME");
        long currentTime = System.currentTimeMillis();
        // After a refusal, checkRateFlowPending stores a time three days ahead, so this stays
        // false until that time passes.
        return !canStartRateFlow && appLaunchCountReached && currentTime > lastRateCheckTime;
    }

    private boolean shouldShowRateDialog(Context context) {
        // Needs the server-granted flag and no permanent dismissal. A temporary dismissal only
        // blocks until its stored time: dismissed until T, the dialog can show again once now is
        // greater than T.
        boolean canStartRateFlow = AppPrefs.getBoolean(context, "PREF_CAN_START_RATE_FLOW");
        boolean permanentlyDismissRateDialog = AppPrefs.getBoolean(context, "PREF_DISMISS_RATE_DIALOG");
        boolean temporarilyDismissRateDialog = AppPrefs.getBoolean(context, "PREF_DISMISS_RATE_DIALOG_TEMP");
        long showRateDialogTime = AppPrefs.getLong(context, "PREF_DISMISS_RATE_DIALOG_UNTIL_TIME");
        long currentTime = System.currentTimeMillis();
        return canStartRateFlow &&
                !permanentlyDismissRateDialog &&
                (!temporarilyDismissRateDialog || currentTime > showRateDialogTime);
    }

    /**
     * If session has been accepted
     * open appropriate screen
     */
    private void handleSessionRequest(FcmMessage message) {
        // Fetches the current session status by the push message's id, with a loading dialog
        // around the call. Errors are only printed.
        ConferenceRepository.getInstance().fetchSessionStatus(message.getId())
                .doOnSubscribe(this::showSessionLoading)
                .doFinally(this::hideSessionProgress)
                .subscribe(session -> onSessionAccepted(message, session), Throwable::printStackTrace);
    }

    /**
     * Loads the profile behind a deep-link slug.
     *
     * @param slug slug
     */
    private void openProfileFromLink(String slug) {
        // The loaded response is not read. On success the view opens the user by the original
        // slug; on failure onChatError falls back with setSeeMatches(false).
        MessagingRepository.getInstance().getSuggestion(slug)
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSubscribe(this::hideChatLoading)
                .doFinally(view::hideLoadingDialog)
                .subscribe(suggestion -> onChatLoaded(slug, suggestion), this::onChatError);
    }

    /**
     * Requests the match modal at most once a day when it is enabled.
     */
    private void checkMatchModal() {
        // The whole check is skipped unless the remote flag match_modal_enable is true.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("match_modal_enable")) return;
        Context context = MelneviaApplication.getInstance().getApplicationContext();
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        // The last request time is read from prefs, and DateUtils.isSameDay compares it with now.
        last.setTimeInMillis(AppPrefs.getLong(context, "PREF_LAST_MATCH_MODAL_REQUEST_TIME"));
        PhrendUser user = ProfileManager.getInstance().getCurrentUser();

        // Requests only when isSameDay reports a different day, a current user exists, the user's
        // gender is not WOMAN, and the user has at least one available sip. now is passed along so
        // the saved time is the time of the check.
        if (!DateUtils.isSameDay(now, last) && user != null && user.getGender() != Gender.WOMAN && user.getAvailableSips() >= 1) {
            matchRepository.getPreferences()
                    .compose(RxTransformers.applySchedulersSingle())
                    .compose(RxTransformers.handleErrorsSingle(view))
                    .subscribe(suggestion -> onMatchModalLoaded(context, now, suggestion), Throwable::printStackTrace);
        }
    }

    private void checkRatingDialog() {
        Context appContext = MelneviaApplication.getInstance().getApplicationContext();
        PhrendUser user = ProfileManager.getInstance().getCurrentUser();
        // Only a current user who is not a speaker counts; a null user never sees the dialog.
        boolean seeker = user != null && !user.isSpeaker();
        // Older flow: it shows the permission dialog once the launch threshold is met, unless the
        // dialog was permanently dismissed.
        if (seeker && hasLaunchCountReached(appContext) && !AppPrefs.getBoolean(appContext, "PREF_DISMISS_RATE_DIALOG")) {
            view.showPermissionDialog();
        }
    }

    private void showRatingDialogIfEligible() {
        Context appContext = MelneviaApplication.getInstance().getApplicationContext();
        // Newer flow: the dialog shows only when shouldShowRateDialog accepts the stored flags and
        // times.
        if (shouldShowRateDialog(appContext)) {
            view.showRatingDialog();
        }
    }

    private void checkRateFlowPending() {
        if (!shouldStartRateFlow()) return;
        // The server's answer is reduced to isRateAllowed before the prefs are updated.
        Disposable disposable = sessionRepository.getEarnedOrCalled()
                .map(ShowRatingStatusResponse::isRateAllowed)
                .compose(RxTransformers.applySchedulersSingle())
                .subscribe(rateAllowed -> {
                    Context appContext = MelneviaApplication.getInstance().getApplicationContext();
                    if (rateAllowed) {
                        // Once this is set, shouldStartRateFlow returns false, so no further
                        // server checks run, and shouldShowRateDialog can pass.
                        AppPrefs.putBoolean(appContext, "PREF_CAN_START_RATE_FLOW", true);
                    } else {
                        Calendar oneDayLaterCal = Calendar.getInstance();
                        // Moves the next check three days past now; shouldStartRateFlow stays
                        // false until then.
                        oneDayLaterCal.add(Calendar.DAY_OF_MONTH, 3);
                        AppPrefs.putLong(appContext, "PREF_START_RATE_CHECK_TIME", oneDayLaterCal.getTimeInMillis());
                    }
                }, ignored -> {});
        disposables.add(disposable);
    }

    private boolean hasLaunchCountReached(Context context) {
        int launchCount = AppPrefs.getInt(context, "PREF_APP_LAUNCH_COUNTER");
        // The threshold comes from remote config. With rating_review_show_after_count set to 5, a
        // stored counter of 5 or more qualifies.
        return launchCount >= FirebaseRemoteConfig.getInstance().getLong("rating_review_show_after_count");
    }

    /**
     * Build a search request given the statuses
     */
    private FilterSearchParametersRequest buildSearchRequest(AvailableStatus... statuses) {
        FilterSearchParametersRequest.Builder builder = FilterSearchParametersRequest.builder();
        // Makes one availableStatus call per argument, in the order given.
        for (AvailableStatus status : statuses) {
            builder.availableStatus(status);
        }
        return builder.build();
    }

    private FilterSearchParametersRequest buildNewestRequest() {
        // The newest request sets only the sort order and no availability statuses.
        return FilterSearchParametersRequest.builder()
                .sortBy(SortOrder.QUALIFIED_NEWEST)
                .build();
    }

    /**
     * Handle deep link action.
     */
    private boolean handleDeepLinkIntent(Intent intent) {
        Context context = MelneviaApplication.getInstance().getApplicationContext();
        // A logged-out user gets a ProfileOpenedEvent, which onLogoutEvent handles while
        // registered. The intent then counts as handled, whatever it held.
        if (!SessionManager.getInstance().isLoggedIn()) {
            NavigationEvent.ProfileOpenedEvent event = new NavigationEvent.ProfileOpenedEvent();
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
            return true;
        }
        Uri data = intent.getData();
        if (data != null) {
            String path = data.getPath();
            List<String> pathSegments = data.getPathSegments();
            String linkingPhrendsPath = context.getString(R.string.deep_linking_phrends_path);
            String linkingStarsPath = context.getString(R.string.deep_linking_stars_path);
            // Exact path matches are checked before segment matches. A link with a "phrends"
            // segment and a name opens a chat with the last segment and the q query parameter; a
            // "profile" segment loads the profile for the last segment.
            if (linkingPhrendsPath.equals(path)) {
                view.showChatTab();
                return true;
            } else if (linkingStarsPath.equals(path)) {
                view.showStarsTab();
                return true;
            } else if (pathSegments.contains("phrends")) {
                view.openChatWithUser(data.getLastPathSegment(), data.getQueryParameter("q"));
                return true;
            } else if (pathSegments.contains("profile")) {
                openProfileFromLink(data.getLastPathSegment());
                return true;
            }
        }
        return false;
    }

    /**
     * Handle the fcm push notification payload.
     */
    private boolean handleFcmPayload(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Intents with no extras, or with either of these two keys, are not treated as push
        // payloads and fall through to deep-link handling.
        if (bundle == null || bundle.isEmpty() || bundle.containsKey("extra_section_number")
                || bundle.containsKey("extra_should_skip_incomplete_alert")) {
            Timber.i("No fcm payload provided");
            return false;
        }
        FcmMessage message = FcmBundles.fromBundle(bundle);
        // A message that can't be parsed, or has no type, is not handled here. Other types fall
        // through the switch and still return true.
        if (message == null || message.getType() == null) return false;
        switch (message.getType()) {
            case MESSAGE:
                view.openChatFromFcm(message);
                break;
            case SESSION:
                handleSessionRequest(message);
                break;
        }
        return true;
    }

    /**
     * Handle Intercom Action
     */
    private boolean handleIntercomAction(String action) {
        Context context = MelneviaApplication.getInstance().getApplicationContext();
        // Fixed actions are checked first, then every browse action through handleDeepLink, then
        // promoted profiles. Last, a numeric host is read as a profile id: host "12345" opens
        // profile 12345.
        if (context.getString(R.string.intercom_action_chat).equals(action)) {
            view.showChatTab();
            return true;
        } else if (context.getString(R.string.intercom_action_profile).equals(action)) {
            view.showProfileTab();
            return true;
        } else if (context.getString(R.string.intercom_action_settings).equals(action)) {
            view.openSettings(SettingsSeekerContract.CardLaunchType.DEFAULT);
            return true;
        } else if (context.getString(R.string.intercom_action_starring).equals(action)) {
            view.showStarsTab();
            return true;
        } else if (context.getString(R.string.intercom_action_thebar).equals(action)) {
            view.openSettings(SettingsSeekerContract.CardLaunchType.THE_BAR);
            return true;
        } else if (context.getString(R.string.intercom_action_addcc).equals(action)) {
            view.openSettings(SettingsSeekerContract.CardLaunchType.ADD_CC);
            return true;
        } else if (handleDeepLink(action)) {
            // Runs after handleDeepLink has already saved the view state and posted any query.
            view.setSeeMatches(false);
            return true;
        } else if (context.getString(R.string.intercom_action_promotedprofiles).equals(action)) {
            view.openPromotion();
            return true;
        } else if (TextHelper.isNumeric(action)) {
            long profileId = Long.parseLong(action);
            openProfileById(profileId);
            return true;
        }
        return false;
    }

    private void hideChatLoading(Disposable disposable) throws Exception {
        // Used as the doOnSubscribe hook in openProfileFromLink. It shows the loading dialog, and
        // that pipeline's doFinally hides it.
        view.showLoadingDialog();
    }

    private void onChatLoaded(String slug, PageStateResponse response) throws Exception {
        // Opens the user by slug only; the page-state response is not used.
        view.openUserBySlug(slug);
    }

    private void onChatError(Throwable thr) throws Exception {
        thr.printStackTrace();
        view.setSeeMatches(false);
    }

    private void onMatchModalLoaded(Context context, Calendar now, SearchResult suggestion) throws Exception {
        // Forwards to saveMatchModalTime with the time captured when checkMatchModal began.
        saveMatchModalTime(context, suggestion, now);
    }
}
