/*
 * Shared presenter logic for a screen with two lists: starred-me items from a StarredDataSource
 * and starred-by-me matches from a MatchesStore. createInitialLoad shows the stored lists first,
 * then fetches both, stores them and records the last item of each as a paging cursor.
 * loadNextPage and refresh then page each list from its cursor and set an end flag when a page
 * brings nothing new. Star and unstar requests reload the matches, which reach the view through a
 * CallList bus event this presenter receives only between resume and pause.
 */
package com.melnevia.screens.starred.starred_list;

import androidx.core.util.Pair;

import com.google.common.collect.Lists;
import com.melnevia.MelneviaApplication;
import com.melnevia.data.ProfileManager;
import com.melnevia.calls.results.CallListResult;
import com.melnevia.starred.StarredItem;
import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.search.model.SearchRepository;
import com.melnevia.screens.starred.starred_list.events.MatchesStore;
import com.melnevia.feature.starred.data.StarredAvailabilityRepository;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.Functions;

public abstract class BaseStarredPresenter<V extends StarredListContract.StarredListView> implements StarredListContract.StarredListPresenter {

    private final MatchesStore cache;
    private final V view;
    private final CompositeDisposable disposables;
    private final StarredDataSource<StarredItem> repository;
    /**
     * Paging cursor for starred-me: set by showInitialStars and by each non-final page, and null
     * until then, which makes loadNextPage a no-op.
     */
    private StarredItem lastStarredMeItem;
    /**
     * Paging cursor for starred-by-me, kept the same way for refresh; it is compared by equals
     * when a new page arrives.
     */
    private MatchesResponse lastStarredByMeItem;
    /**
     * Set by both the starred-me page load and the second initial-load stage, so isLoading reports
     * either one.
     */
    private boolean isLoadingMe;
    private boolean starredByMeLoading;
    private boolean starredMeEnd;
    private boolean starredByMeEnd;


    public BaseStarredPresenter(V view, StarredDataSource<StarredItem> src, MatchesStore cache) {
        this.view = view;
        this.repository = src;
        this.cache = cache;

        disposables = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    /**
     * Load initial data.
     */
    @Override
    public void loadInitial() {
        disposables.add(createInitialLoad());
    }

    @Override
    public void refresh() {
        if (lastStarredByMeItem == null) {
            return;
        }

        final BaseStarredPresenter<V> that = this;
        // Fetches the starred-by-me page after the cursor's id; starredByMeLoading stays true from
        // subscribe until the Single terminates.
        disposables.add(cache.fetchMatches(lastStarredByMeItem.getId())
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSubscribe(this::setStarredByMeLoadingTrue)
                .doAfterTerminate(this::setStarredByMeLoadingFalse)
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(that::handleStarredByMePage,
                        Throwable::printStackTrace));
    }

    @Override
    public void loadNextPage() {
        if (lastStarredMeItem == null) {
            return;
        }
        // The query starts at the cursor's item id, and handleStarredMePage drops the first
        // element of each result, so that element is never shown.
        Disposable subscription = repository.getStarredResponsesSince(lastStarredMeItem.getStarredResponse().getItemId())
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSubscribe(this::setLoadingMeTrue)
                .doAfterTerminate(this::setLoadingMeFalse)
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(this::handleStarredMePage,
                        Throwable::printStackTrace);

        disposables.add(subscription);
    }

    private void hideLoading() throws Exception {
        view.setActive(false);
    }

    /**
     * Shows the hold-on dialog unless it is skipped, otherwise opens the chat.
     *
     * @param stars
     */
    @Override
    public void onStarredUserSelected(StarredResponse stars) {
        // The hold-on dialog is shown only when the current user is not male and the
        // hide_hold_on_dialog preference is false; otherwise the chat opens directly.
        boolean b = AppPrefs.getBoolean(MelneviaApplication.getInstance(), "hide_hold_on_dialog");
        if (!ProfileManager.getInstance()
                .getCurrentUser()
                .isMale() && !b) {
            view.showHoldOnDialog(stars);
        } else {
            view.openChat(stars);
        }
    }

    /**
     * Fetches all matches, replaces the cached matches with them and posts them as a CallList
     * event.
     */
    protected Disposable reloadStarred() {
        return cache.fetchAllMatches().compose(RxTransformers.applySchedulersSingle())
                .subscribe(this::onStarredListLoaded, Throwable::printStackTrace);
    }

    private void handleStarredMePage(List<StarredItem> stars) {
        // A page of zero or one item ends paging, because the first element is always dropped. For
        // example, [a, b, c] shows [b, c] and moves the cursor to c, while [a] sets starredMeEnd
        // and shows an empty list. remove(0) needs a mutable list.
        if (stars == null || stars.isEmpty() || stars.size() == 1) {
            //No more stars, that's it
            starredMeEnd = true;
            view.showStarredList(Collections.emptyList());
        } else {
            //Trash the first and save the last
            stars.remove(0);
            view.showStarredList(stars);
            lastStarredMeItem = stars.get(stars.size() - 1);
        }
    }

    private void handleStarredByMePage(List<MatchesResponse> matches) {
        // A page holding only the cursor match counts as the end; otherwise the cursor match is
        // removed by equals if present. With cursor m5, [m5, m6, m7] shows [m6, m7] and moves the
        // cursor to m7, while [m6] is shown whole and becomes the cursor.
        if (matches == null || matches.isEmpty() || (matches.contains(lastStarredByMeItem) && matches.size() == 1)) {
            //At the end
            starredByMeEnd = true;
            view.updateMatches2(Collections.emptyList());
        } else {
            //Drop the already shown item and save the last
            matches.remove(lastStarredByMeItem);
            view.updateMatches2(matches);
            lastStarredByMeItem = matches.get(matches.size() - 1);
        }
    }

    /**
     * Replaces the stored starred-me items with the fetched list; the Object parameter is cast
     * unchecked to a list of StarredItem.
     */
    private void cacheStars(Object stars) throws Exception {
        repository.clearStarred();
        repository.storeStarred((List<StarredItem>) stars);
    }

    private void cacheStarsList(List<MatchesResponse> stars) throws Exception {
        cache.clearCachedMatches();
        cache.cacheMatches(stars);
    }

    private void handleInitialLoad(Pair<List<StarredItem>, List<MatchesResponse>> starsLists) {
        List<StarredItem> starredItems = starsLists.first;
        List<MatchesResponse> starredByMeItems = starsLists.second;
        // hasStars and hasStarredByMe are true when their list is null or empty. Both empty and
        // offline resets the view, and both empty while online sets it active. Otherwise the lists
        // are shown, even if one of them is empty.
        boolean hasStars = starredItems == null || starredItems.isEmpty();
        boolean hasStarredByMe = starredByMeItems == null || starredByMeItems.isEmpty();

        if (hasStars && hasStarredByMe && !NetworkUtils.isNetworkConnected()) {
            view.setActive(false);
            view.reset();
        } else if (hasStars && hasStarredByMe) {
            view.setActive(true);
        } else {
            view.setActive(false);
            view.showStarredAndMatches(starredItems, starredByMeItems);
        }
    }

    private void showInitialStars(Pair<List<StarredItem>, List<MatchesResponse>> starsLists) {
        List<StarredItem> starredItems = starsLists.first;
        List<MatchesResponse> starredByMeItems = starsLists.second;
        boolean hasStars = starredItems == null || starredItems.isEmpty();
        boolean hasStarredByMeItems = starredByMeItems == null || starredByMeItems.isEmpty();

        // When both lists are empty this shows the empty state and leaves the cursors untouched.
        // Otherwise each cursor becomes the last item of its list, or null for an empty list.
        if (hasStars && hasStarredByMeItems) {
            view.showEmptyState();
        } else {
            view.showStarredAndMatches(starredItems, starredByMeItems);
            if (starredItems == null || starredItems.isEmpty()) {
                lastStarredMeItem = null;
            } else {
                lastStarredMeItem = starredItems.get(starredItems.size() - 1);
            }
            if (starredByMeItems == null || starredByMeItems.isEmpty()) {
                lastStarredByMeItem = null;
            } else {
                lastStarredByMeItem = starredByMeItems.get(starredByMeItems.size() - 1);
            }
        }
    }

    protected Disposable createInitialLoad() {
        // Second-stage sources: each fetched list replaces its stored copy before the pair is
        // shown.
        Single<List<StarredItem>> starredOffline = this.repository.fetchStarred()
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSuccess(this::cacheStars);

        Single<List<MatchesResponse>> starredByMeOffline = cache.fetchAllMatches()
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSuccess(this::cacheStarsList);

        // Pairs one list of each kind; first holds starred-me items and second starred-by-me
        // matches.
        BiFunction<List<StarredItem>, List<MatchesResponse>, Pair<List<StarredItem>, List<MatchesResponse>>>
                mergeStarsLists = Pair::create;

        // zip emits only when both fetches succeed; if either fails, the pair is not shown and the
        // cursors stay as they were.
        Single<Pair<List<StarredItem>, List<MatchesResponse>>> offlineLoad = Single.zip(starredOffline, starredByMeOffline, mergeStarsLists)
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSuccess(this::showInitialStars)
                .doOnSubscribe(this::setLoadingTrue)
                .doAfterTerminate(this::setLoadingFalse);

        // The stored lists are shown first, and concatWith starts the fetch stage only after that
        // succeeds. doFinally sets the view inactive once the whole sequence ends, fails or is
        // disposed.
        return Single.zip(this.repository.getStarredResponses(), cache.getCachedMatches(), mergeStarsLists)
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSuccess(this::handleInitialLoad)
                .concatWith(offlineLoad)
                .compose(RxTransformers.handleErrorsFlowable(view))
                .doFinally(this::hideLoading)
                .subscribe(Functions.emptyConsumer(), Throwable::printStackTrace);
    }

    private void setStarredByMeLoadingTrue(Disposable subscription) throws Exception {
        this.starredByMeLoading = true;
    }

    private void setStarredByMeLoadingFalse() throws Exception {
        this.starredByMeLoading = false;
    }

    private void setLoadingMeTrue(Disposable subscription) throws Exception {
        isLoadingMe = true;
    }

    private void setLoadingMeFalse() throws Exception {
        isLoadingMe = false;
    }

    private void setLoadingTrue(Disposable subscription) throws Exception {
        this.isLoadingMe = true;
    }

    private void setLoadingFalse() throws Exception {
        isLoadingMe = false;
    }

    private void onStarredListLoaded(List<MatchesResponse> starredByMeItems) throws Exception {
        cache.clearCachedMatches();
        cache.cacheMatches(starredByMeItems);
        postUpdate(starredByMeItems);
    }

    private void postUpdate(List<MatchesResponse> starredByMeItems) {
        EventBus.getDefault().post(new CallListResult.CallList(starredByMeItems));
    }

    /**
     * Disposes all subscriptions.
     */
    @Override
    public void dispose() {
        disposables.clear();
    }

    /**
     * Stars other user.
     */
    protected void starItem(StarredItem starredItem) {
        final BaseStarredPresenter<V> that = this;
        // Only after starUsers completes, markDisplayedMe stores the response upstream of the
        // error-handling transformer, and reloadStarred runs downstream of it.
        SearchRepository.getInstance().starUsers(Lists.newArrayList(new Long[]{starredItem.getStarredResponse().getUserId()}))
                .compose(RxTransformers.applySchedulersCompletable())
                .doOnComplete(() -> markDisplayedMe(starredItem))
                .compose(RxTransformers.handleErrorsCompletable(view))
                //Update lists
                .doOnComplete(that::reloadStarred)
                .subscribe(Functions.EMPTY_ACTION, Throwable::printStackTrace);
    }

    private void markDisplayedMe(StarredItem item) throws Exception {
        repository.addStarred(item.getStarredResponse());
    }

    /**
     * Unstars other user.
     */
    protected void unstarItem(StarredItem starredItem) {
        // The starred flag is cleared on the response before the request is sent, so it stays
        // false even if the request fails.
        starredItem.getStarredResponse().setStarred(false);
        final BaseStarredPresenter<V> that = this;
        StarredAvailabilityRepository.getInstance().postStarredRequest(starredItem.getStarredResponse().getUserId())
                .compose(RxTransformers.applySchedulersCompletable())
                .doOnComplete(() -> markDisplayedByMe(starredItem))
                .compose(RxTransformers.handleErrorsCompletable(view))
                //Update lists
                .doOnComplete(that::reloadStarred)
                .subscribe(Functions.EMPTY_ACTION, Throwable::printStackTrace);
    }

    private void markDisplayedByMe(StarredItem item) throws Exception {
        repository.addStarred(item.getStarredResponse());
    }

    /**
     * Shows the updated matches.
     */
    @Subscribe
    public void onUpdateMatchesEvent(CallListResult.CallList starredMeAll) {
        // Receives the CallList posted by onStarredListLoaded, so starring or unstarring ends with
        // the view showing the reloaded matches, but only while registered.
        view.showMatches(starredMeAll.getCalls());
    }

    /**
     * Return boolean flag if presenter is loading.
     *
     * @return boolean
     */
    @Override
    public boolean isLoading() {
        return isLoadingMe;
    }

    /**
     * Return boolean flag if the next starred-by-me page is loading.
     *
     * @return boolean
     */
    @Override
    public boolean isConnected() {
        return starredByMeLoading;
    }

    /**
     * Whether the last starred-by-me page was reached.
     */
    @Override
    public boolean isAllLoaded() {
        return starredByMeEnd;
    }

    /**
     * Whether the last starred-me page was reached.
     */
    @Override
    public boolean isOffline() {
        return starredMeEnd;
    }

    /**
     * Add event bus functionality when presenter instance is resumed.
     */
    @Override
    public void resume() {
        // EventBus throws if this object is already registered, so resume and pause calls must
        // alternate.
        EventBus.getDefault().register(this);
    }

    /**
     * Remove event bus functionality when presenter instance is paused.
     */
    @Override
    public void pause() {
        EventBus.getDefault().unregister(this);
    }
}
