/*
 * Drives the profile dialog by combining cached and network data for a target user and the
 * signed-in user. Each load first emits the cached result; when online, a network result follows
 * through concatWith, and that result is saved back to the repository. Fields hold the last shown
 * profile and tags, so repeated emissions with the same content are not drawn again. Starring
 * updates the search cache first, then the server, then the stored profile. Subscriptions live in
 * one CompositeDisposable that onDestroy clears.
 */
package com.melnevia.profile.dialog;

import androidx.annotation.NonNull;

import androidx.core.util.Pair;

import com.google.common.collect.Lists;
import com.melnevia.MelneviaApplication;
import com.melnevia.profile.ProfilePhotoSet;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.search.model.SearchRepository;
import com.melnevia.search.model.SearchResultCache;
import com.melnevia.feature.starred.data.StarredAvailabilityRepository;
import com.melnevia.profile.dialog.UserProfileContract.UserProfilePresenterContract;
import com.melnevia.profile.dialog.UserProfileContract.UserProfileViewContract;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Flowable;

import java.util.List;
import io.reactivex.functions.BiFunction;

public class UserProfilePresenter implements UserProfilePresenterContract {

    private final UserProfileViewContract view;
    private final CompositeDisposable disposables;
    private final UserProfileRepository repository;
    /**
     * The tag list last sent to the view; null until the first emission.
     */
    private List<String> tags;
    private PhrendUser user;
    /**
     * The target's last shown profile. setStarred reads it, so a profile load must have succeeded
     * before starring.
     */
    private SearchedUserProfile profile;
    /**
     * Recorded by loadUserProfile and reused by setStarred as the id to star or unstar.
     */
    private long userId;

    public UserProfilePresenter(@NonNull UserProfileViewContract view,
                                @NonNull UserProfileRepository repository) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.repository = repository;
        // Starts loading the current user at construction, before any load call.
        subscribeToUserUpdates();
    }

    @Override
    public void start() {

    }

    @Override
    public void loadUserProfile(long userId) {
        this.userId = userId;
        long localId = ProfileManager.getInstance().getUserId();

        // The first element of every pair is the target's profile and the second is the signed-in
        // user's own profile; updateProfile and saveProfiles depend on this order.
        Single<SearchedUserProfile> networkRequest = repository
                .fetchProfile(userId);

        Single<SearchedUserProfile> localRequest = repository.observeCachedProfile();

        BiFunction<SearchedUserProfile, SearchedUserProfile, Pair> zipFunction =
                Pair::create;

        // doAfterSuccess comes before onErrorReturn, so the fallback pair of nulls from
        // onProfileError is emitted downstream without reaching updateProfile.
        Single<Pair> cachedSource = Single
                .zip(networkRequest, localRequest, zipFunction)
                .compose(RxTransformers.applySchedulersSingle())
                .doAfterSuccess(this::updateProfile)
                .onErrorReturn(t -> onProfileError(t));

        // Both profiles are fetched fresh from the API: the target by userId and the signed-in
        // user by localId. On success the view is updated first, then both profiles are stored.
        Single<Pair> updateSource = Single
                .zip(repository.fetchProfileFromNetwork(userId), repository.fetchProfileFromNetwork(localId), zipFunction)
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.handleErrorsSingle(view))
                .doOnSuccess(this::updateProfile)
                .doOnSuccess(this::saveProfiles);


        Flowable<Pair> firstRequest = cachedSource.toFlowable();

        // When online, the cached result is followed by a fresh network result
        if (NetworkUtils.isNetworkConnected()) {
            // concatWith subscribes to updateSource only after cachedSource finishes, so cached
            // content always appears before the network result.
            firstRequest = cachedSource.concatWith(updateSource);
        }

        // doFinally runs once the whole chain ends, errors or is disposed, so progress is hidden
        // after both stages rather than after each one.
        disposables.add(firstRequest
                .doFinally(this::hideProgress)
                .subscribe(Functions.emptyConsumer(), Throwable::printStackTrace));
    }

    @Override
    public void loadUserSummary(long userId) {
        // If the stored photo set cannot be read, an empty ProfilePhotoSet is emitted instead. It
        // is placed after doAfterSuccess, so the fallback never reaches onAvailabilityLoaded.
        Single<ProfilePhotoSet> localRequest = repository.getProfileAvailability(userId)
                .compose(RxTransformers.applySchedulersSingle())
                .doAfterSuccess(this::onAvailabilityLoaded)
                .onErrorReturn(t -> new ProfilePhotoSet());


        // The fresh photo set updates the tags, then is saved with its id set to the requested
        // userId.
        Single<ProfilePhotoSet> updateSource = ProfileManager.getInstance().fetchUserProfile(userId)
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.handleErrorsSingle(view))
                .doOnSuccess(this::onAvailabilityUpdated)
                .doOnSuccess(it -> saveAvailabilityForUser(userId, it));

        Flowable<ProfilePhotoSet> request = localRequest.toFlowable();

        if (NetworkUtils.isNetworkConnected()) {
            request = localRequest.concatWith(updateSource);
        }

        disposables.add(request.subscribe(Functions.emptyConsumer(), Throwable::printStackTrace));
    }

    @Override
    public void onRequestClicked() {
        if (NetworkUtils.isNetworkConnected()) {
            // The preference is read when the button is clicked, so a value stored earlier in the
            // same session takes effect.
            boolean recognized = AppPrefs.getBoolean(MelneviaApplication.getInstance(), "hide_hold_on_dialog");

            disposables.add(ProfileManager.getInstance().fetchCurrentUser().subscribe(user -> onAvailabilityChecked(recognized, user), Throwable::printStackTrace));
        } else {
            view.refresh();
        }
    }

    @Override
    public void setStarred(boolean isStarred) {

        // Throws if no profile has been loaded yet, since the profile field is still null.
        SearchedUser target = profile.getSearchedUser();

        boolean starred = isStarred;

        // The search cache changes before the server call, so it reflects the new state even if
        // the call below fails.
        if (starred) {
            SearchResultCache.getInstance().addStarred(target);
        } else {
            SearchResultCache.getInstance().removeStarred(target);
        }

        (starred
                ? SearchRepository.getInstance().starUsers(Lists.newArrayList(new Long[]{userId}))
                : StarredAvailabilityRepository.getInstance().postStarredRequest(userId)
        )
                .compose(RxTransformers.applySchedulersCompletable())
                .compose(RxTransformers.handleErrorsCompletable(view))
                .subscribe(
                        () -> applyStarred(isStarred),
                        Throwable::printStackTrace
                );
    }

    @Override
    public void onDestroy() {
        // clear disposes all current subscriptions but leaves the container usable for later
        // loads.
        disposables.clear();
    }

    private void onAvailabilityLoaded(ProfilePhotoSet userProfileAvailability) throws Exception {
        updateTags(userProfileAvailability.getAdditionalPhotoUrls());
    }

    private void saveAvailabilityForUser(long userId, ProfilePhotoSet profilePhotoSet) throws Exception {
        profilePhotoSet.setId(userId);
        repository.saveAvailability(profilePhotoSet);
    }

    /**
     * Skips redrawing when both lists are non-null and each contains every element of the other,
     * so order and repeat counts are ignored. For example, [a, b] against [b, a] is skipped, and
     * so is [a, a, b] against [a, b]. If either list is null, the new list is always shown.
     */
    private void updateTags(List<String> newTags) {
        if (tags != null
                && newTags != null
                && tags.containsAll(newTags)
                && newTags.containsAll(tags)) {
            return;
        }

        tags = newTags;
        view.showTags(tags);
    }

    /**
     * Sets the view active and returns a pair of nulls, so the cached stage completes instead of
     * ending the stream with an error.
     */
    private Pair onProfileError(Throwable t) throws Exception {
        view.setActive(true);
        return new Pair<>(null, null);
    }

    /**
     * The pair's first element goes to saveProfile, and the second, the signed-in user, goes to
     * saveLocalProfile.
     */
    private void saveProfiles(Pair updateProfilePair) throws Exception {
        repository.saveProfile((SearchedUserProfile) updateProfilePair.first);
        repository.saveLocalProfile((SearchedUserProfile) updateProfilePair.second);
    }

    private void hideProgress() throws Exception {
        view.setActive(false);
    }

    private void applyStarred(boolean input) throws Exception {
        profile.setStarred(input);
        repository.saveProfile(profile);
    }

    /**
     * Compares only the target profile, so a change that touches just the signed-in user's profile
     * does not redraw the view.
     */
    private void updateProfile(Pair<SearchedUserProfile, SearchedUserProfile> input) {
        if (profile == null || !profile.isSameContent(input.first)) {
            profile = input.first;
            view.showProfile(profile, input.second);
        }
    }

    /**
     * Stores the current user and asks SearchRepository to refresh that user's profile by id.
     */
    private void onUserLoaded(PhrendUser phrendUser) throws Exception {
        this.user = phrendUser;
        SearchRepository.getInstance().refreshProfile(user.getId());
    }

    /**
     * The hold-on dialog appears only for a user whose isMale() is false and who does not have the
     * hide_hold_on_dialog preference set. Every other case shows the unavailable state.
     */
    private void onAvailabilityChecked(boolean recognized, PhrendUser phrendUser) throws Exception {
        if (!phrendUser.isMale() && !recognized) {
            view.showHoldOnDialog();
        } else {
            view.showUnavailable();
        }
    }

    private void subscribeToUserUpdates() {
        ProfileManager manager = ProfileManager.getInstance();
        disposables.add(manager.fetchCurrentUser().subscribe(this::onUserLoaded, Throwable::printStackTrace));
    }

    /**
     * Network-stage counterpart of onAvailabilityLoaded; both feed the additional photo URLs into
     * updateTags.
     */
    private void onAvailabilityUpdated(ProfilePhotoSet userAvailability) throws Exception {
        updateTags(userAvailability.getAdditionalPhotoUrls());
    }
}
