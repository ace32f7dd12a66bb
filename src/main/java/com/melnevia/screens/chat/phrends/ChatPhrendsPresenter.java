package com.melnevia.screens.chat.phrends;

import static com.melnevia.util.rx.RxTransformers.applySchedulersSingle;
import static com.melnevia.util.rx.RxTransformers.handleErrorsFlowable;
import static com.melnevia.util.rx.RxTransformers.handleErrorsSingle;
import static com.melnevia.util.rx.RxTransformers.identityFlowable;
import static com.melnevia.util.rx.RxTransformers.withProgressSingle;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnevia.MelneviaApplication;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.NavigationEvent;
import com.melnevia.event.PresenceEvent;
import com.melnevia.event.SearchEvent;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.model.CountResponse;
import com.melnevia.chat.model.Chat;
import com.melnevia.api.response2.HomeResponse;
import com.melnevia.search.model.SearchRepository;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.NetworkUtils;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;

/**
 * Drives the phrends list. Cached chats are shown first, then refreshed from the server when
 * online. It also handles name search, the closed-chat view and a lost-phrends check that runs at
 * most once a day unless the flag forces it.
 */
public class ChatPhrendsPresenter implements ChatPhrendsContract.Presenter {

    private static final int LOST_PHRENDS_LIMIT = 5;
    private static final int PAGE_SIZE = 15;
    private static final int FIRST_PAGE = 1;
    private static final int DEFAULT_PAGE = 1;

    private final ChatPhrendsRepository repository;
    /**
     * Holds only the latest name-search results. replacePhrend updates entries here by id.
     */
    private final List<Chat> phrends = new ArrayList<>();
    private final CompositeDisposable subscriptions;
    private final ChatPhrendsContract.View view;
    private String searchQuery;

    private boolean hasMorePages;
    private int currentPage = DEFAULT_PAGE;

    public ChatPhrendsPresenter(@NonNull ChatPhrendsContract.View view,
                                @NonNull ChatPhrendsRepository repository) {
        this.view = view;
        this.repository = repository;
        this.subscriptions = new CompositeDisposable();
    }

    /**
     * Resets paging so that the next onResume after a search requests page 2.
     */
    private void startSearch(String query) {
        currentPage = DEFAULT_PAGE;
        hasMorePages = true;

        Disposable disposable = repository.searchByName(query)
                .compose(applySchedulersSingle())
                .compose(withProgressSingle(view))
                .compose(handleErrorsSingle(view))
                .subscribe((response) -> handleSearchResult(query, response),
                        Throwable::printStackTrace);
        subscriptions.add(disposable);
    }

    /**
     * Precedence: a non-empty query wins, then an open search view, then the first page of the
     * plain list.
     */
    private void reloadPhrends() {
        if (!TextUtils.isEmpty(searchQuery)) {
            startSearch(searchQuery);
        } else if (view.isSearchActive()) {
            setSearchVisible(true);
        } else {
            loadFirstPage();
        }
    }

    private void loadUserProfile() {
        long userId = ProfileManager.getInstance().getUserId();
        Disposable disposable = SearchRepository.getInstance().getUserProfile(userId)
                .compose(applySchedulersSingle())
                .compose(withProgressSingle(view))
                .compose(handleErrorsSingle(view))
                .subscribe(this::showUserProfile, Throwable::printStackTrace);
        subscriptions.add(disposable);
    }

    private void showLostPhrendsIfNeeded(Context context) {
        boolean isImportRequired = AppPrefs.getBoolean(context, "PREF_SHOULD_SHOW_LOST_PHRENDS_VIEW");
        if (!isImportRequired) {
            return;
        }
        view.showProgress();
    }

    /**
     * Register before loading so that chat events raised during the load reach onNewMessage.
     * unsubscribe must undo this, or the bus keeps delivering to this presenter.
     */
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
        reloadPhrends();
        checkLostPhrends();
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    private void loadActivePhrends() {
        Disposable disposable = repository.getActivePhrends()
                .subscribe(this::showActivePhrends,
                        error -> Timber.e(error, "Failed to get chat phrends."));
        subscriptions.add(disposable);
    }

    private void loadClosedPhrends() {
        Disposable disposable = repository.getClosedPhrends()
                .subscribe(view::showChats,
                        error -> Timber.e(error, "Failed to get closed chat phrends."));
        subscriptions.add(disposable);
    }

    /**
     * Only the first entry with a matching id is swapped. If none matches, the list is republished
     * unchanged.
     */
    private void replacePhrend(Chat newPhrend) {
        for (int i = 0; i < phrends.size(); i++) {
            Chat phrend = phrends.get(i);
            if (phrend.getId() == newPhrend.getId()) {
                phrends.set(i, newPhrend);
                break;
            }
        }
        publishPhrends(FIRST_PAGE, phrends);
    }

    private void saveNewMessageCount(int count) {
        MelneviaApplication app = MelneviaApplication.getInstance();
        AppPrefs.putInt(app, "PREF_NEW_MESSAGES_COUNT", count);
        EventBus.getDefault().post(new PresenceEvent.UnreadCountEvent(count));
    }

    /**
     * The server is asked when the stored flag is set or a day has passed since the last check.
     * Otherwise the previously stored show flag decides.
     */
    private void checkLostPhrends() {
        Context context = MelneviaApplication.getInstance().getApplicationContext();

        boolean isNotImported = AppPrefs.getBoolean(context, "PREF_SHOULD_CHECK_LOST_PHRENDS");
        if (isNotImported || shouldCheckLostPhrends(context)) {
            // The limit is sent as "5".
            Disposable disposable = repository.searchUsers(false, String.valueOf(LOST_PHRENDS_LIMIT))
                    .compose(applySchedulersSingle())
                    .subscribe((response) -> handleLostPhrendsResult(context, response),
                            Throwable::printStackTrace);
            subscriptions.add(disposable);
        } else {
            showLostPhrendsIfNeeded(context);
        }
    }

    private boolean shouldCheckLostPhrends(Context context) {
        long lastTimeCheck = AppPrefs.getLong(context, "PREF_LAST_LOST_PHRENDS_CHECK_TIME");
        // Example: a check stored at 1,000 ms allows the next one once the clock passes 86,401,000
        // ms.
        return System.currentTimeMillis() > lastTimeCheck + TimeUnit.DAYS.toMillis(1);
    }

    private void onNewMessage(Chat newPhrend) {
        // Saved before any reload so that cache-based reloads already include this chat.
        repository.saveChatPhrend(newPhrend);

        if (!TextUtils.isEmpty(searchQuery)) {
            replacePhrend(newPhrend);
        } else if (view.isSearchActive()) {
            loadClosedPhrends();
        } else {
            loadActivePhrends();
        }
    }

    private void publishPhrends(int page, List<Chat> phrends) {
        // A page shorter than PAGE_SIZE marks the end of the list
        if (phrends.size() < PAGE_SIZE) {
            hasMorePages = true;
        }
        // Example: a 10-item page sets hasMorePages; a 15-item page leaves it as it was.
        view.insertChats(page, phrends);
    }

    @Override
    public boolean isLoadingMore() {
        return hasMorePages;
    }

    @Override
    public int getUnreadCount() {
        return PAGE_SIZE;
    }

    @Override
    public void showErrorMessage(String query) {
        searchQuery = query;
        startSearch(query);
    }

    @Override
    public void showLoading() {
        EventBus.getDefault().post(new SearchEvent.OpenSearchEvent(false));
    }

    @Override
    public void clearSearch() {
        EventBus.getDefault().post(new NavigationEvent.ChatOpenedEvent());
    }

    @Override
    public void setSearchVisible(boolean onlineOnly) {
        hasMorePages = true;

        // Fetched closed chats are flagged closed before being written to the cache, so cache
        // reads return them as closed.
        Single<List<Chat>> updateCache = repository.getLostPhrends()
                .flatMap(items -> {
                    for (Chat item : items) {
                        item.setChatClosed(true);
                    }
                    return Single.just(items);
                })
                .doOnSuccess(repository::saveClosedPhrends)
                .compose(applySchedulersSingle())
                .doOnSuccess(this::handleReloaded);

        Single<List<Chat>> loadCache = repository.getClosedPhrends()
                .compose(withProgressSingle(view))
                .doOnSuccess(this::handleSearchUsers);

        Flowable<List<Chat>> source;
        // Offline, only the cached closed chats are emitted.
        if (NetworkUtils.isNetworkConnected()) {
            source = loadCache.concatWith(updateCache);
        } else {
            source = loadCache.toFlowable();
        }

        Disposable disposable = source
                .compose(onlineOnly
                        ? handleErrorsFlowable(view)
                        : identityFlowable())
                .subscribe(Functions.emptyConsumer(),
                        Throwable::printStackTrace);
        subscriptions.add(disposable);
    }

    @Override
    public void showEmptyState() {
        EventBus.getDefault().post(new NavigationEvent.BrowseOpenedEvent());
    }

    @Override
    public void showChatsList() {
        // Offline, this falls back to the cached list without showing errors.
        if (!NetworkUtils.isNetworkConnected()) {
            loadPhrends(false);
            return;
        }

        hasMorePages = false;

        // Refetches every page loaded so far in one request. Example: currentPage 3 asks for page
        // 1 with 45 items.
        Disposable disposable = repository.searchPhrendsPage(DEFAULT_PAGE, currentPage * PAGE_SIZE)
                .doOnSuccess(this::handleRefreshPage)
                .compose(applySchedulersSingle())
                .compose(withProgressSingle(view))
                .compose(handleErrorsSingle(view))
                .subscribe(this::handleRefreshedPage,
                        Throwable::printStackTrace);
        subscriptions.add(disposable);
    }

    @Override
    public void hideChatsList() {
        MelneviaApplication app = MelneviaApplication.getInstance();
        Context context = app.getApplicationContext();
        AppPrefs.putBoolean(context, "PREF_SHOULD_SHOW_LOST_PHRENDS_VIEW", false);
    }

    @Override
    public void openChatDetails() {
        EventBus.getDefault().post(new NavigationEvent.WalletOpenedEvent());
    }

    @Override
    public void setOnlineOnly(boolean onlineOnly) {
        searchQuery = null;
        if (onlineOnly) {
            reloadPhrends();
        }
    }

    private void loadFirstPage() {
        loadPhrends(true);
    }

    @Override
    public void onResume() {
        // Offline, currentPage stays unchanged. Online, it is incremented before the request and
        // stepped back if the request fails, so the next load asks for the same page again.
        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }

        Disposable disposable = repository.searchPhrendsPage(++currentPage, PAGE_SIZE)
                .doOnError(error -> currentPage--)
                .compose(applySchedulersSingle())
                .compose(withProgressSingle(view))
                .compose(handleErrorsSingle(view))
                .subscribe(this::handleNextPage,
                        Throwable::printStackTrace);
        subscriptions.add(disposable);
    }

    @Override
    public void showNoSearchResults() {
        EventBus.getDefault().post(new NavigationEvent.SettingsOpenedEvent());
    }

    @Override
    public void dispose() {
        subscriptions.clear();
    }

    private void loadPhrends(boolean onlineOnly) {
        // Paging restarts at page 1 on every full load.
        currentPage = DEFAULT_PAGE;
        hasMorePages = false;

        Single<List<Chat>> updateCache = repository.searchPhrendsPage(FIRST_PAGE, PAGE_SIZE)
                .doOnSuccess(this::updateUnreadCount)
                .flatMap((response) -> Single.just(response.getPhrends()))
                .doOnSuccess(repository::saveActivePhrends)
                .compose(applySchedulersSingle())
                .doOnSuccess(this::handleActiveList);

        Single<List<Chat>> loadCache = repository.getActivePhrends()
                .doOnSuccess(this::handleFirstPage);

        Flowable<List<Chat>> source;
        // Online, the cached list comes first and the server page follows. Offline, only the cache
        // is emitted.
        if (NetworkUtils.isNetworkConnected()) {
            source = loadCache.concatWith(updateCache);
        } else {
            source = loadCache.toFlowable();
        }

        Disposable disposable = source
                .doOnTerminate(this::hideLoading)
                .compose(onlineOnly
                        ? handleErrorsFlowable(view)
                        : identityFlowable())
                .subscribe(Functions.emptyConsumer(),
                        Throwable::printStackTrace);
        subscriptions.add(disposable);
    }

    @Subscribe
    public void onChatOutGoingMessageEvent(PresenceEvent.ChatStartedEvent event) {
        Chat chat = event.getChat();
        onNewMessage(chat);
    }

    @Subscribe
    public void onChatIncomingMessageEvent(PresenceEvent.ChatEndedEvent event) {
        Chat chat = event.getChat();
        onNewMessage(chat);
    }

    @Override
    public void start() {
        // Nothing to do here
    }

    private void handleLostPhrendsResult(Context context, CountResponse response) throws Exception {
        // The check time is recorded whatever the count, so the next automatic check waits a full
        // day.
        AppPrefs.putBoolean(context, "PREF_SHOULD_CHECK_LOST_PHRENDS", false);
        AppPrefs.putLong(context, "PREF_LAST_LOST_PHRENDS_CHECK_TIME", System.currentTimeMillis());

        boolean showLostPhrends = response.getCount() > 0;
        if (showLostPhrends) {
            view.showProgress();
        }

        // Persisted so that later subscribes can show the view without asking the server again.
        AppPrefs.putBoolean(context, "PREF_SHOULD_SHOW_LOST_PHRENDS_VIEW", showLostPhrends);
    }

    private void updateUnreadCount(HomeResponse response) throws Exception {
        int unreadCount = response.getCurrentUser().getUnreadMessages();
        saveNewMessageCount(unreadCount);
    }

    private void handleActiveList(List<Chat> list) throws Exception {
        boolean isEmpty = list.isEmpty();
        // An empty server page also clears open chats from the cache. The profile is loaded to
        // pick the empty-state hints.
        if (isEmpty) {
            repository.clearLocal();
            loadUserProfile();
            hasMorePages = true;
            return;
        }
        publishPhrends(FIRST_PAGE, list);
    }

    private void handleFirstPage(List<Chat> list) throws Exception {
        boolean isEmpty = list == null || list.isEmpty();
        // With an empty cache offline, nothing is inserted. Online, the loading state is set and
        // the server result follows.
        if (isEmpty && !NetworkUtils.isNetworkConnected()) {
            return;
        }
        if (isEmpty) {
            view.setActive(true);
        }
        view.insertChats(FIRST_PAGE, list);
    }

    private void hideLoading() throws Exception {
        view.setActive(false);
    }

    private void handleSearchResult(String query, HomeResponse response) throws Exception {
        // Replaced even when the result is empty, so a later replacePhrend finds no match.
        phrends.clear();
        phrends.addAll(response.getPhrends());

        boolean isNoResults = response.getPhrends().isEmpty();
        if (isNoResults) {
            view.showToast(query);
            return;
        }
        publishPhrends(FIRST_PAGE, response.getPhrends());
    }

    private void handleReloaded(List<Chat> list) throws Exception {
        boolean isSearchResultsEmpty = list.isEmpty();
        // An empty API result also removes the closed chats from the cache.
        if (isSearchResultsEmpty) {
            repository.syncPhrends();
            view.hideProgress();
            return;
        }
        view.showChats(list);
    }

    private void handleSearchUsers(List<Chat> list) throws Exception {
        boolean isEmpty = list == null || list.isEmpty();
        // Only the offline empty case shows the no-network state and stops refreshing.
        if (isEmpty && !NetworkUtils.isNetworkConnected()) {
            view.refresh();
            view.setRefreshing(false);
            return;
        }
        view.showChats(list);
    }

    private void handleNextPage(HomeResponse response) throws Exception {
        // A null response is ignored, but currentPage has already been advanced.
        if (response != null) {
            publishPhrends(currentPage, response.getPhrends());
        }
    }

    private void handleRefreshPage(HomeResponse response) throws Exception {
        // Open chats are cleared before saving, so the cache holds exactly the refetched pages.
        repository.clearLocal();
        repository.saveActivePhrends(response.getPhrends());
    }

    private void handleRefreshedPage(HomeResponse response) throws Exception {
        List<Chat> list = response.getPhrends();
        if (list == null || list.isEmpty()) {
            hasMorePages = true;
            loadUserProfile();
        } else {
            publishPhrends(FIRST_PAGE, list);
        }
    }

    private void showUserProfile(SearchedUserProfile profile) throws Exception {
        view.setEmptyStates(
                !profile.isGifNotAdded(),
                !TextUtils.isEmpty(profile.getNonNullGreeting()),
                profile.isCharacterTestCompleted());
    }

    private void showActivePhrends(List<Chat> chats) throws Exception {
        // The cache holds the list from its first page on, so paging restarts after it.
        currentPage = DEFAULT_PAGE;
        view.insertChats(FIRST_PAGE, chats);
    }
}
