/*
 * Drives the new-stars screen: loadStars first shows whatever the repository's getStars yields,
 * then shows and stores the list from getCachedStars, and hides loading when both finish. While
 * registered on the default EventBus between registerBus and unregisterBus, the @Subscribe
 * handlers turn bus events into view calls. Other handlers send star, unstar and dismiss requests,
 * and their success updates the locally stored list. Subscriptions from loadStars live in one
 * CompositeDisposable that dispose clears.
 */
package com.melnevia.screens.starred.newstars;

import com.google.common.collect.Lists;
import com.melnevia.calls.results.CallListResult;
import com.melnevia.calls.results.CallResult;
import com.melnevia.starred.model.NewStar;
import com.melnevia.search.model.SearchRepository;
import com.melnevia.feature.starred.data.StarredAvailabilityRepository;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.rx.LogErrorObserver;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.Completable;
import io.reactivex.internal.functions.Functions;

/**
 * Presenter for the new stars screen.
 */
public class NewStarsPresenter implements NewStarsContract.Presenter {

    private final NewStarsContract.View view;
    private final NewStarsRepository repository;
    private final CompositeDisposable disposables;

    public NewStarsPresenter(NewStarsContract.View view, NewStarsRepository src) {
        this.view = view;
        this.repository = src;
        disposables = new CompositeDisposable();
    }

    @Override
    public void loadStars() {
        // Second stage of loadStars: its result is stored via cacheStars before handleStars
        // displays it and posts the count.
        Single<List<NewStar>> stars = repository.getCachedStars()
                .compose(RxTransformers.applySchedulersSingle())
                //Save stars to local storage
                .doOnSuccess(repository::cacheStars)
                //Show stars on screen
                .doOnSuccess(this::handleStars);

        // concatWith subscribes to the second stage only after getStars succeeds, so the first
        // list shown is then replaced by the second. An error in getStars skips the second stage
        // and goes to the view's error handling instead.
        Disposable disposable = repository.getStars()
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSuccess(this::handleStarsFallback)
                .concatWith(stars)
                .compose(RxTransformers.handleErrorsFlowable(view))
                .doFinally(this::hideLoading)
                .subscribe(Functions.emptyConsumer(), Throwable::printStackTrace);

        disposables.add(disposable);
    }

    private void hideLoading() throws Exception {
        view.setActive(false);
    }

    /**
     * hasStars is true when the list is null or empty. In that case the view is reset when
     * offline, or set active when online, with doFinally later setting it inactive. Only a
     * non-empty list is shown.
     */
    private void handleStarsFallback(List list) throws Exception {
        boolean hasStars = list == null || list.isEmpty();
        if (hasStars && !NetworkUtils.isNetworkConnected()) {
            view.reset();
        } else if (hasStars) {
            view.setActive(true);
        } else {
            view.showStars(list);
        }
    }

    /**
     * Posts a CallCount with the list size, or 0 for a null or empty list, so bus subscribers get
     * a count even when the view shows the empty state.
     */
    private void handleStars(List<NewStar> stars) {
        if (stars != null && !stars.isEmpty()) {
            EventBus.getDefault().post(new CallResult.CallCount(stars.size()));
            view.showStars(stars);
        } else {
            EventBus.getDefault().post(new CallResult.CallCount(0));
            view.showEmpty();
        }
    }

    @Override
    public void start() {
        //Nothing to do when we start
    }

    @Override
    public void dispose() {
        // clear cancels the loadStars subscriptions but leaves the composite usable, so loadStars
        // can run again; requests started by the bus handlers are not added here.
        disposables.clear();
    }

    @Override
    public void registerBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dismisses remotely by the details' id; only on completion is that same details object
     * removed from the local store.
     */
    @Subscribe
    public void onDismissNotification(CallResult.CallDetails event) {
        //Dismiss the notification remotely
        repository.unstarById(event.getDetails().getId())
                .compose(RxTransformers.applySchedulersCompletable())
                .compose(RxTransformers.handleErrorsCompletable(view))
                //Remove the star from the cache
                .doOnComplete(() -> removeStarFromCache(event))
                .subscribe(new LogErrorObserver("Failed to dismiss notification."));
    }

    @Subscribe
    public void onNewStarChanged(CallResult.CallWithSession event) {
        // The id comes from the event's starrer; the entry saved locally is its session.
        long newStarId = event.getPayload().getId();
        Completable action;
        // isStarred chooses the call: true sends a one-element starUsers list with the id, and
        // false posts a starred request for it.
        if (event.getPayload().isStarred()) {
            //Star the user
            action = SearchRepository.getInstance().starUsers(Lists.newArrayList(new Long[]{newStarId}));
        } else {
            //Unstar the user
            action = StarredAvailabilityRepository.getInstance().postStarredRequest(newStarId);
        }

        // After either call completes, the session is saved locally first and then a CallError
        // event is posted on the bus.
        action
                .compose(RxTransformers.applySchedulersCompletable())
                .compose(RxTransformers.handleErrorsCompletable(view))
                //Save the changed star locally
                .doOnComplete(() -> saveStarAfterChange(event))
                .subscribe(() -> EventBus.getDefault().post(new CallResult.CallError()), Throwable::printStackTrace);
    }

    @Subscribe
    public void onActualStarUnstarEventFromStarredMe(CallListResult.CallListLoaded event) {
        //Remove the star from the list
        view.removeStar(event.getResult());
    }

    @Subscribe
    public void onUnstarDialogClick(CallListResult.CallListEmpty event) {
        //Remove the star from the list
        view.removeStar(event.getResult());
    }

    @Subscribe
    public void onEmptyStars(CallResult.CallSuccess event) {
        //Force the empty state, regardless
        view.showEmpty();
    }

    @Subscribe
    public void onOpenMessages(CallResult.CallEnded event) {
        view.openMessages(event.getPayload().getSlug());
    }

    @Subscribe
    public void onOpenProfile(CallResult.CallStarted event) {
        view.openProfile(event.getPayload());
    }

    @Subscribe
    public void onActualUnstarEventFromStarredByMe(CallListResult.CallListFailed event) {
        //Remove the star from the list
        view.removeStar(event.getResult());
    }

    private void removeStarFromCache(CallResult.CallDetails event) throws Exception {
        repository.removeStar(event.getDetails());
    }

    private void saveStarAfterChange(CallResult.CallWithSession event) throws Exception {
        repository.saveStar(event.getSession());
    }
}
