/*
 * Drives the search screen: it loads result pages, sends star and skip actions to the server,
 * keeps SearchResultCache and the local user list in step, and decides when to show preview
 * strips, promotions and incomplete-profile dialogs. Star and skip requests are counted in a
 * PendingCounter, and a page load made while that count is non-zero waits until the counter's
 * listener fires. First pages preload the top users' photos through Glide before they are
 * delivered. Filter changes arrive as sticky EventBus events, so they are handled only after
 * registerBus, and dispose cancels outstanding page loads.
 */
package com.melnevia.search.presenter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.common.collect.Lists;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melnevia.MelneviaApplication;
import com.melnevia.event.NavigationEvent;
import com.melnevia.event.SearchEvent;
import com.melnevia.event.SystemEvent;
import com.melnevia.model.Gender;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.dialog.incompleteprofile.IncompleteProfileDismissKey;
import com.melnevia.search.contract.SearchContract;
import com.melnevia.search.contract.UserListSource;
import com.melnevia.search.model.SearchRepository;
import com.melnevia.search.model.SearchResultCache;
import com.melnevia.network.api_model.search.response.SearchPreferences;
import com.melnevia.network.api_model.search.response.SearchResponse;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.PendingCounter;
import com.melnevia.util.rx.LogErrorObserver;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.CompletableEmitter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SearchPresenterImpl implements SearchContract.SearchPresenter {

    /**
     * Only this many users at the head of page one have their photos preloaded.
     */
    public static final int PRELOAD_USER_COUNT = 5;
    private static final int SHOWN_PREVIEW_COUNT = 6;
    /**
     * The shown preview appears only once pageIndex reaches this value.
     */
    private static final int SHOWN_PREVIEW_MIN_PAGE = 2;
    private static final int STARRED_PREVIEW_COUNT = 6;
    /**
     * Static, so the value read by the most recent constructor applies to every instance.
     */
    private static boolean promotedProfilesOnNew;
    private final CompositeDisposable disposables;
    private final UserListSource userListSource;
    private final SearchContract.SearchView2 view;
    private final PendingCounter pendingCounter = new PendingCounter();
    /**
     * Per-list guards against sending the same star or skip twice; both sets are cleared whenever
     * a new list is shown.
     */
    private final Set<Long> starredIds = new HashSet<>();
    private final Set<Long> skippedIds = new HashSet<>();
    private final SearchResultCache resultCache;

    public SearchPresenterImpl(@NonNull SearchContract.SearchView2 view, UserListSource userListSource) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.userListSource = userListSource;

        resultCache = SearchResultCache.getInstance();
        // Activates the fetched remote config before reading the promotion flag, so the read sees
        // the activated values.
        FirebaseRemoteConfig.getInstance().activate();
        promotedProfilesOnNew = FirebaseRemoteConfig.getInstance().getBoolean("promoted_profiles_on_new");
    }

    private void refreshStarredPreview() {
        final PhrendUser currentUser = ProfileManager.getInstance().getCurrentUser();
        if (currentUser == null) {
            return;
        }

        // Only male users with at least STARRED_PREVIEW_COUNT stars see the starred preview.
        if (resultCache.getStarredCount() < STARRED_PREVIEW_COUNT || !currentUser.isMale()) {
            return;
        }

        final List<SearchedUser> starredPreview = resultCache.getRecentStarred(STARRED_PREVIEW_COUNT);
        // Copied because getRecentStarred returns a live view of the cache's list.
        view.showStarredPreview(Lists.newArrayList(starredPreview));
    }

    private void refreshShownPreview() {
        final PhrendUser currentUser = ProfileManager.getInstance().getCurrentUser();
        if (currentUser == null) {
            return;
        }

        if (!currentUser.isMale()) {
            return;
        }

        if (resultCache.getPageIndex() < SHOWN_PREVIEW_MIN_PAGE) {
            return;
        }
        if (resultCache.getShownCount() < SHOWN_PREVIEW_COUNT) {
            return;
        }

        final List<SearchedUser> shownPreview = resultCache.getShownPreview(SHOWN_PREVIEW_COUNT);
        view.showShownPreview(Lists.newArrayList(shownPreview));
    }

    private SingleTransformer<SearchResponse, SearchResponse> pageFetchTransform(int page) {
        return upstream -> mapPage(page, upstream);
    }

    private Single<SearchResponse> loadFromCacheOrRemote(int page) {
        // Serves from the queue when it already holds enough users for this page, e.g. page 2 with
        // page size 20 needs 40 queued users; otherwise it fetches from the repository.
        if (resultCache.getQueuedUsers().size() >= resultCache.getPageSize() * page) {
            return resultCache.getQueuedPage(page);
        }

        // On the network path, page one has its photos preloaded before emission, and only page
        // one shows the progress indicator.
        return resultCache.loadPageFromRepository(page)
                .compose(RxTransformers.applySchedulersSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(pageFetchTransform(page))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(page == 1 ? RxTransformers.withProgressSingle(view) : RxTransformers.identitySingle());
    }

    /**
     * Unlike loadFromCacheOrRemote, this never serves the queue, and on success it writes results
     * to userListSource. Page one first clears the store and then the page is added, so the two
     * doOnSuccess steps must stay in that order.
     */
    private Single<SearchResponse> fetchNetworkPage(int page) {
        return resultCache.loadPage(page)
                .compose(RxTransformers.applySchedulersSingle())
                .compose(pageFetchTransform(page))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(page == 1 ? RxTransformers.withProgressSingle(view) : RxTransformers.identitySingle())
                .doOnSuccess(searchResponse -> onPageStart(page, searchResponse))
                .doOnSuccess(this::cacheUsers);
    }

    private void onPromotionChanged(PhrendUser user) throws Exception {
        if (user.isEligibleForReview() && promotedProfilesOnNew) {
            view.showPromotion();
        }
    }

    private SingleSource mapPage(int page, Single upstream) {
        return upstream.flatMap((Function<SearchResponse, SingleSource>) searchResponse -> promoteImages(page, searchResponse));
    }

    private void onPageStart(int page, SearchResponse searchResponse) throws Exception {
        if (page == 1) {
            userListSource.clearUsers();
        }
    }

    private void cacheUsers(SearchResponse searchResponse) throws Exception {
        userListSource.addUsers(searchResponse.getResults());
    }

    /**
     * An empty stored list shows a network error only when offline; otherwise nothing is shown
     * here.
     */
    private void onUsersLoaded(int page, List searchedUsers) throws Exception {
        if (!searchedUsers.isEmpty()) {
            setUsers(searchedUsers, page == 1);
        } else if (!NetworkUtils.isNetworkConnected()) {
            view.showNetworkError();
        }
    }

    /**
     * Hands the emitter's onComplete to the counter, so the chained page fetch starts when that
     * listener is called.
     */
    private void trackCompletion(CompletableEmitter e) throws Exception {
        pendingCounter.setListener(e::onComplete);
    }

    private void onPageFinished(SearchResponse searchResponse) throws Exception {
        checkProfileCompletion();
    }

    /**
     * An empty page one means no matches. Empty later pages still go through setUsers, which also
     * clears the star and skip guards.
     */
    private void onPageLoaded(int page, boolean isRepeatedRequest, SearchResponse response) throws Exception {
        List<SearchedUser> results = response.getResults();

        if (page == 1 && (results == null || results.isEmpty())) {
            view.showNoResults();
            return;
        }

        setUsers(results, page == 1);

        // Repeated requests also enqueue their results, so later pages can be cut from the queue
        // by loadFromCacheOrRemote.
        if (isRepeatedRequest) {
            resultCache.addQueuedUsers(results);
        }

        if (page != 1) {
            resultCache.advancePageIndex(SHOWN_PREVIEW_COUNT);
        }
        refreshShownPreview();
    }

    /**
     * Only page one waits for its photos before being emitted; other pages pass straight through.
     */
    private SingleSource promoteImages(int pageParam, SearchResponse searchResponse) throws Exception {
        Single<SearchResponse> single = Single.just(searchResponse);
        if (pageParam == 1) {
            return preloadPhotos(searchResponse.getResults()).andThen(single);
        }

        return single;
    }

    /**
     * Called once the defaults are stored, so the fresh page one is built with the new query.
     */
    private void onSearchResult(SearchPreferences searchPreferences) throws Exception {
        loadPage(false, 1, false);
    }

    /**
     * Completes on failure as well as on success, so one broken image cannot stall the first page.
     * Returning false leaves Glide's normal handling in place.
     */
    private void preloadPhoto(String url, CompletableEmitter emitter) throws Exception {
        Glide.with((Fragment) view).load(url)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Timber.e("Fail to load %s", url);
                        emitter.onComplete();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Timber.v("Loaded %s", url);
                        emitter.onComplete();
                        return false;
                    }
                })
                .submit();
    }

    /**
     * Runs on subscribe to count the request as pending; the matching decrement is in doFinally.
     */
    private void clearDisposablesOnSuccess(Disposable disposable) throws Exception {
        pendingCounter.increment();
    }

    private void clearStarDisposables(Disposable disposable) throws Exception {
        pendingCounter.increment();
    }

    /**
     * Clearing the guards lets the same ids be starred or skipped again once a new list is shown.
     */
    private void setUsers(List<SearchedUser> searchedUsers, boolean requestFirstPage) {
        starredIds.clear();
        skippedIds.clear();
        view.showUsers(searchedUsers, requestFirstPage);
    }

    private Completable photoPreloadCompletable(final String photoUrl) {
        return Completable.create(e -> preloadPhoto(photoUrl, e));
    }

    private Completable preloadPhotos(List<SearchedUser> searchedUsers) {
        if (searchedUsers == null || searchedUsers.isEmpty()) {
            return Completable.complete();
        }

        List<Completable> loadersList = new ArrayList<>();

        // With more than PRELOAD_USER_COUNT users, only the first five are preloaded, each with
        // all its photo URLs; otherwise every user is.
        if (searchedUsers.size() > PRELOAD_USER_COUNT) {

            for (int i = 0; i < PRELOAD_USER_COUNT; i++) {
                List<String> profilePhotoUrls = searchedUsers.get(i).getProfilePhotoUrls();
                for (String photoUrl : profilePhotoUrls) {
                    loadersList.add(photoPreloadCompletable(photoUrl));
                }
            }
        } else {
            for (SearchedUser user : searchedUsers) {
                List<String> profilePhotoUrls = user.getProfilePhotoUrls();
                for (String photoUrl : profilePhotoUrls) {
                    loadersList.add(photoPreloadCompletable(photoUrl));
                }
            }
        }
        // merge completes after every loader completes; an empty list completes immediately.
        return Completable.merge(loadersList);
    }

    @Override
    public void skipUser(SearchedUser searchedUser) {
        final long id = searchedUser.getId();

        // A second skip of the same user within the current list is ignored.
        if (skippedIds.contains(id)) {
            return;
        }
        skippedIds.add(id);

        SearchRepository.getInstance().skipUsers(Lists.newArrayList(id))
                .compose(RxTransformers.applySchedulersCompletable())
                .compose(RxTransformers.handleErrorsCompletable(view))
                .doOnSubscribe(this::clearDisposablesOnSuccess)
                .doFinally(pendingCounter::decrement)
                .subscribe(new LogErrorObserver("Failed to skip user."));

        // Local state is updated at once, without waiting for the server call.
        resultCache.removeQueued(searchedUser);
        userListSource.addSeenUser(searchedUser);
    }

    @Override
    public void resetFilters() {
        // Only cancels tracked subscriptions; filter state in the cache is untouched.
        disposables.clear();
    }

    @Override
    public void observePromotions() {
        boolean hidePromotionNotification = AppPrefs.getBoolean2(MelneviaApplication.getInstance().getApplicationContext(), "PREF_USER_HIDE_PROMOTION_NOTIFICATION");

        if (hidePromotionNotification) {
            return;
        }

        // Added to disposables so that dispose or resetFilters cancels it.
        Disposable disposable = ProfileManager.getInstance().fetchCurrentUser()
                .subscribe(this::onPromotionChanged, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    @Override
    public void loadPage(boolean isRepeatedRequest, int page, boolean skippedProfile) {
        // The starred list is pushed before any fetch, so the view is current even when offline.
        view.showStarredUsers(resultCache.getStarredUsers());

        // On a non-repeated call with skippedProfile set, the locally stored users are shown as
        // well as the fetched page.
        if (!isRepeatedRequest && skippedProfile) {
            Disposable disposable = userListSource.observeUsers()
                    .subscribe(searchedUsers -> onUsersLoaded(page, searchedUsers), Throwable::printStackTrace);
            disposables.add(disposable);
        }

        // Wait for pending star/skip requests to finish before fetching.
        Single<SearchResponse> idler = pendingCounter.getCount() == 0 ?
                isRepeatedRequest ?
                        loadFromCacheOrRemote(page) :
                        fetchNetworkPage(page) :
                Completable.create(this::trackCompletion)
                        .andThen(isRepeatedRequest ?
                                loadFromCacheOrRemote(page) :
                                fetchNetworkPage(page));

        // Building idler does not subscribe to it, so returning here sends no page request; the
        // stored-users read above still runs.
        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }

        // After each successful page, the profile completion check runs before onPageLoaded
        // updates the view.
        Disposable disposable = idler.compose(RxTransformers.handleErrorsSingle(view))
                .doOnSuccess(this::onPageFinished)
                .subscribe(searchedUserResponse -> onPageLoaded(page, isRepeatedRequest, searchedUserResponse), Throwable::printStackTrace);

        disposables.add(disposable);

    }

    @SuppressLint("CheckResult")
    @Override
    public void starUser(SearchedUser searchedUser) {
        final long id = searchedUser.getId();

        if (starredIds.contains(id)) {
            return;
        }
        starredIds.add(id);

        // Added before refreshStarredPreview below, so the count already includes this star.
        resultCache.addStarred(searchedUser);

        SearchRepository.getInstance().starUsers(Lists.newArrayList(id))
                .compose(RxTransformers.applySchedulersCompletable())
                .compose(RxTransformers.handleErrorsCompletable(view))
                .doOnSubscribe(this::clearStarDisposables)
                .doFinally(pendingCounter::decrement)
                .subscribe(new LogErrorObserver("Failed to star user."));

        refreshStarredPreview();
        resultCache.removeQueued(searchedUser);
        userListSource.addSeenUser(searchedUser);
    }

    @Override
    public int getPageSize() {
        return resultCache.getPageSize();
    }

    @Override
    public void registerBus() {
        EventBus.getDefault().register(this);
        refreshStarredPreview();
        refreshShownPreview();
    }

    @Override
    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void checkProfileCompletion() {
        final PhrendUser currentUser = ProfileManager.getInstance().getCurrentUser();

        if (currentUser == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Current PhrendUser is null"));
            EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent());
            return;
        }

        // A pending profile without completed status prompts for more info if photos were
        // uploaded, otherwise for the GIF booth. Failing that, a private profile of anyone who is
        // not a woman is asked to go public.
        if (currentUser.hasPendingProfile() && !currentUser.hasProfileCompletedStatus()) {

            int profilePhotosCount = AppPrefs.getInt2(MelneviaApplication.getInstance(), "PREF_USER_PHOTOS_COUNT");

            if (profilePhotosCount > 0) {
                view.showIncompleteProfileDialog(IncompleteProfileDismissKey.COMPLETE_INFO);
            } else {
                view.showIncompleteProfileDialog(IncompleteProfileDismissKey.GIF_BOOTH);
            }
        } else if (currentUser.hasPrivateProfile() && currentUser.getGender() != Gender.WOMAN) {
            view.showIncompleteProfileDialog(IncompleteProfileDismissKey.MAKE_PUBLIC);
        }
    }

    @Override
    public void hidePromotion() {
        ProfileManager.getInstance().markPromotedCtaSeen()
                .compose(RxTransformers.applySchedulersCompletable())
                .compose(RxTransformers.handleErrorsCompletable(view))
                .subscribe(new LogErrorObserver("Failed to hide promotion."));
    }

    @Override
    public int getStarredCount() {
        return resultCache.getStarredCount();
    }

    @Override
    public void preloadImage(String url) {
        // Fire-and-forget warm-up; the request target is not kept.
        Glide.with((Fragment) view).load(url).submit();
    }

    @Override
    public void setPageSize(int pageSize) {
        resultCache.setPageSize(pageSize);
    }

    @Override
    public void start() { }

    @Override
    public void dispose() {
        // Uses clear rather than dispose, so the composite still accepts new subscriptions
        // afterwards.
        disposables.clear();
    }


    @Subscribe(sticky = true)
    public void onAppInBackground(SystemEvent.SystemNoneEvent event) {
        // Removing the sticky event makes it handled once rather than redelivered on the next
        // registerBus.
        EventBus.getDefault().removeStickyEvent(event);
        view.refreshUserState();
        checkProfileCompletion();
    }

    @Subscribe
    public void onProfile(SearchEvent.SearchedUserEvent event) {
        view.onProfileUpdated(event.getUser());
        // Each profile update also records the user as shown, which drives the shown preview.
        resultCache.markShown(event.getUser());
    }

    @Subscribe(sticky = true)
    public void onSearchAfterFilterApply(SearchEvent.SearchClearedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // When offline, nothing is cleared and only the view refreshes.
        if (!NetworkUtils.isNetworkConnected()) {
            view.refresh();
            return;
        }

        view.showLoading();
        view.clearUserList();
        // The cache is cleared before the filters are checked; then the scroll resets and page one
        // is fetched fresh.
        resultCache.clear();
        resultCache.resetFiltersIfNewest();
        view.resetScroll();

        loadPage(false, 1, false);

    }

    @Subscribe(sticky = true)
    public void onSearchWithConditions(SearchEvent.SearchQueryEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        view.showLoading();
        view.clearUserList();
        // Cancels in-flight page loads so results from the old query cannot arrive after the
        // reset.
        disposables.clear();

        resultCache.clear();
        resultCache.setFilters(event.getQuery());

        // Page one is loaded in onSearchResult only after the defaults resolve, so the new filters
        // can be merged with them.
        SearchRepository.getInstance().subscribeToFilters(this::onSearchResult);
    }
}
