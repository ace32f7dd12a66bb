/*
 * Drives the user's own profile screen. loadProfile first redraws from whatever profile, photos
 * and user are already held in memory. It then emits a cached profile, or an empty placeholder
 * when the cache fails, and when online also a fresh remote profile that is written back to the
 * cache. Successful cache and remote pairs go through applyProfile, which stores them in profile
 * and socialItems and redraws only on change. Those fields, plus additionalPhotos and the
 * uploading flag set by sticky EventBus events between onStart and onStop, steer the tap handlers.
 * Subscriptions made by loadProfile are kept in disposables and cancelled by onDestroy.
 */
package com.melnevia.screens.profile.show;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.google.common.collect.Maps;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.FluentIterable;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melnevia.MelneviaApplication;
import com.melnevia.data.ProfileManager;
import com.melnevia.model.Gender;
import com.melnevia.model.PlaybackState;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.event.MessageEvent;
import com.melnevia.instagram.auth.model.ChatMessageItem;
import com.melnevia.instagram.photos.model.Photo;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.rx.LogErrorObserver;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Show profile presenter
 */
public class ProfileShowPresenter implements ShowProfileContract.ShowProfilePresenter {

    private final ShowProfileContract.ShowProfileView view;
    private final ProfileRepository dataSource;
    private final CompositeDisposable disposables;
    /**
     * Static, so every presenter instance shares it, and each constructor overwrites it with the
     * remote-config value read right after activate(). It gates both the promotion notification
     * and the promote button.
     */
    private static boolean promotedProfilesEnabled;

    /**
     * Last profile stored by applyProfile; null until a cache or remote pair succeeds.
     */
    private SearchedUserProfile profile;
    /**
     * Photos stored with profile; onManagePhotosTapped uses it to decide which screen to open.
     */
    private List<Photo> socialItems;
    /**
     * Messages from the last MessagesLoadedEvent; when non-empty, loadProfile copies their URLs
     * onto local photos whose source id matches.
     */
    private ArrayList<ChatMessageItem> additionalPhotos;
    /**
     * True from the started event until the cleared event; while set, onManagePhotosTapped ignores
     * taps.
     */
    private boolean uploadingAdditionalPhotos;

    public ProfileShowPresenter(@NonNull ShowProfileContract.ShowProfileView view, @NonNull ProfileRepository profileDataSource) {
        this.view = view;
        dataSource = profileDataSource;
        disposables = new CompositeDisposable();

        FirebaseRemoteConfig.getInstance().activate();
        promotedProfilesEnabled = FirebaseRemoteConfig.getInstance().getBoolean("promoted_profiles_on_new");
    }

    /**
     * Keys the photo by its photo id, so a second photo with the same id replaces the first.
     */
    static void addPhotoToMap(Map map, Photo photo) {
        map.put(photo.getPhotoId(), photo);
    }

    private Single<List<Photo>> attachPhotoDetails(Single<List<Photo>> profilePhotos) {
        // Built when this method is called, not when the returned Single is subscribed, so it
        // reflects additionalPhotos at that moment. Guava's uniqueIndex throws on a duplicate id
        // or a null list, and loadProfile only calls this when the list is non-null and non-empty.
        final Map<?, ChatMessageItem> additionalPhotosMap = Maps.uniqueIndex(additionalPhotos, ChatMessageItem::getId);
        return profilePhotos
                .map(melneviaPhotos -> {
                    ImmutableList<Photo> photos = FluentIterable.from(melneviaPhotos)
                            .transform(photo -> {
                                // take over the url of the matching additional photo
                                ChatMessageItem additionalPhoto = additionalPhotosMap.get(photo.getSourceId());
                                if (additionalPhoto == null) {
                                    return photo;
                                }
                                // The photo is changed in place, so the instance in the source
                                // list carries the new URL too. Example: an additional item with
                                // id "a1" and URL U gives the local photo with source id "a1" the
                                // URL U; photos with other source ids pass through unchanged.
                                photo.setUrl(additionalPhoto.getUrl());
                                return photo;
                            })
                            .toList();
                    return new ArrayList<>(photos);
                });
    }

    private void maybeShowIncompleteProfileTodo() {
        // The dismiss preference is checked only here; onProfileStatusTapped shows the same dialog
        // without it. The three flags tell the dialog whether a GIF is added, a greeting is set
        // and the character test is done.
        if (!AppPrefs.getBoolean(MelneviaApplication.getInstance().getApplicationContext(),
                "PREF_INCOMPLETE_PROFILE_TODO_LIST_DISMISS")
                && profile != null && !profile.isProfileComplete() && profile.getTypedGender() != Gender.WOMAN) {
            view.showIncompleteProfileDialog(!profile.isGifNotAdded(),
                    !TextUtils.isEmpty(profile.getNonNullGreeting()),
                    profile.isCharacterTestCompleted());
        }
    }

    private void subscribeToUserEvents() {
        // Each loadProfile call adds one more subscription here, and onDestroy releases them all
        // together. Errors are only printed.
        Disposable disposable = ProfileManager.getInstance().fetchCurrentUser()
                .subscribe(this::onUserEvent, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private void handleProfileEvent(PhrendUser phrendUser) {
        // The promote button is only touched for a visible profile with the remote flag on;
        // otherwise it is left as it is.
        if (phrendUser.isVisibleProfile() && promotedProfilesEnabled) {
            applyPromotionState(phrendUser);
        }
    }

    private void maybeShowPromotion(PhrendUser phrendUser) {
        // A stored hide preference suppresses the notification whatever the user's eligibility.
        if (AppPrefs.getBoolean(MelneviaApplication.getInstance().getApplicationContext(),
                "PREF_USER_HIDE_PROMOTION_NOTIFICATION")) return;

        if (phrendUser.isEligibleForReview() && promotedProfilesEnabled) {
            view.showPromotionNotification();
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void loadProfile() {
        // Read before the streams are built, so photos from an event that arrives later are not
        // merged into this load.
        final boolean containsAdditionalPhotos = additionalPhotos != null && !additionalPhotos.isEmpty();
        final long userId = ProfileManager.getInstance().getUserId();

        PhrendUser currentUser = ProfileManager.getInstance().getCurrentUser();
        // These two lines redraw from memory before any stream emits, so a repeated load first
        // shows the previous state.
        if (currentUser != null) view.showBrowseProfile(currentUser);
        if (profile != null && socialItems != null) view.showProfile(profile, socialItems);

        Single<Pair<SearchedUserProfile, List<Photo>>> profileCacheSource;
        // The try only covers exceptions thrown while the Singles are being built, for example by
        // the data source methods. Those become an error Single so the fallback below still
        // handles them; errors emitted later by the Singles reach onErrorReturn directly.
        try {
            profileCacheSource = Single.zip(dataSource.getCurrentProfile(),
                    dataSource.getRemotePhotos(),
                    Pair::create)
                    .doAfterSuccess(this::applyProfile);
        } catch (Exception e) {
            profileCacheSource = Single.error(new Exception("Can't load from cache"));
        }
        // A cache failure becomes a (null, empty list) pair, so this step still emits and the
        // remote step concatenated after it still runs. applyProfile sits before this operator and
        // is not called for the placeholder.
        Single<Pair<SearchedUserProfile, List<Photo>>> cachedProfileOnErrorFallback = profileCacheSource
                .onErrorReturn(this::fallbackOnError);

        Single<List<Photo>> storedPhotos = containsAdditionalPhotos
                ? attachPhotoDetails(dataSource.getLocalPhotos())
                : dataSource.getLocalPhotos();
        // saveToCache sits before the scheduler transformer, while applyProfile and
        // onRemoteProfileLoaded sit after it, so for each pair the cache write comes before the
        // view update.
        Single<Pair<SearchedUserProfile, List<Photo>>> remoteLocalData = Single.zip(
                dataSource.getProfileById(userId),
                storedPhotos,
                Pair::create
        )
                .doOnSuccess(this::saveToCache)
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSuccess(this::applyProfile)
                .doOnSuccess(this::onRemoteProfileLoaded);

        // Online, the cached pair is emitted first and the remote pair second; offline, only the
        // cached one is emitted. Offline trace with a failing cache: the placeholder (null, [])
        // reaches onLoadResult, first is null and second is empty, so refresh is called. doFinally
        // then sets the view inactive whether the stream ends normally or in error.
        Disposable disposable = (NetworkUtils.isNetworkConnected()
                ? cachedProfileOnErrorFallback.concatWith(remoteLocalData)
                : cachedProfileOnErrorFallback.toFlowable())
                .compose(RxTransformers.handleErrorsFlowable(view))
                .doFinally(this::hideLoading)
                .subscribe(this::onLoadResult, Throwable::printStackTrace);
        disposables.add(disposable);

        subscribeToUserEvents();
    }

    @Override
    public void onProfileStatusTapped() {
        // The incomplete-profile dialog takes precedence. The rejection dialog shows only for a
        // rejected profile that is complete or whose typed gender is WOMAN.
        if (profile != null && !profile.isProfileComplete() && profile.getTypedGender() != Gender.WOMAN) {
            view.showIncompleteProfileDialog(!profile.isGifNotAdded(),
                    !TextUtils.isEmpty(profile.getNonNullGreeting()),
                    profile.isCharacterTestCompleted());
        } else if (profile != null && profile.isRejected()) {
            view.showRejectionDialog(profile.getRejectionReasons());
        }
    }

    @Override
    public void onManagePhotosTapped() {
        // Checks run in this order: offline refreshes the view; a missing profile or a running
        // import ignores the tap; existing photos open the manager; a non-rejected profile photo
        // opens social photos; otherwise camera permission is requested.
        if (!NetworkUtils.isNetworkConnected()) {
            view.refresh();
            return;
        }

        if (profile == null
                || uploadingAdditionalPhotos) {
            return;
        }

        if (socialItems != null && !socialItems.isEmpty()) {
            view.openManagePhotos();
        } else if (profile.hasPhoto() && !profile.isRejected()) {
            view.openSocialPhotos();
        } else {
            view.requestCameraPermission();
        }
    }

    @Override
    public void onActionBlocked() {
        // This subscription is not added to disposables, so onDestroy does not cancel it.
        ProfileManager.getInstance()
                .markPromotedCtaSeen()
                .compose(RxTransformers.applySchedulersCompletable())
                .compose(RxTransformers.handleErrorsCompletable(view))
                .subscribe(new LogErrorObserver("Failed to hide promotion."));
    }

    @Override
    public void onDestroy() {
        // clear(), unlike dispose(), leaves the container usable, so a later loadProfile can still
        // add subscriptions.
        disposables.clear();
    }

    private void applyProfile(Pair<SearchedUserProfile, List<Photo>> profilePair) {
        // Skips only when both parts are non-null and match what is held; a pair with a null part
        // is always applied. isSameContent receives the current profile, which is null before the
        // first apply. Example: applying profile P with photos [A] twice redraws the view once.
        if (profilePair.first != null && profilePair.second != null
                && profilePair.first.isSameContent(profile) && profilePair.second.equals(socialItems)) {
            return;
        }
        profile = profilePair.first;
        // profile is stored even when the photo list is null, but the view is redrawn only for a
        // non-null list.
        if ((socialItems = profilePair.second) != null) {
            view.showProfile(profilePair.first, profilePair.second);
        }
    }

    private void onUserEvent(PhrendUser phrendUser) throws Exception {
        maybeShowPromotion(phrendUser);
        handleProfileEvent(phrendUser);
    }

    private Pair<SearchedUserProfile, List<Photo>> fallbackOnError(Throwable t) throws Exception {
        // Marks the view active before returning the placeholder; doFinally in loadProfile sets it
        // inactive again when the stream ends.
        view.setActive(true);
        return new Pair<>(null, Collections.emptyList());
    }

    private void saveToCache(Pair<SearchedUserProfile, List<Photo>> profilePair) throws Exception {
        dataSource.saveProfile(profilePair.first);
        dataSource.savePhotos(profilePair.second);
    }

    private void onRemoteProfileLoaded(Pair<SearchedUserProfile, List<Photo>> profilePair) throws Exception {
        maybeShowIncompleteProfileTodo();
    }

    private void hideLoading() throws Exception {
        view.setActive(false);
    }

    private void onLoadResult(Pair<SearchedUserProfile, List<Photo>> result) throws Exception {
        // Runs for every emitted pair. Refresh is requested only when the pair has no profile and
        // no photos and the device is offline.
        if (result.first == null && (result.second == null || result.second.isEmpty())) {
            if (!NetworkUtils.isNetworkConnected()) {
                view.refresh();
            }
        }
    }

    private void applyPromotionState(PhrendUser phrendUser) {
        view.setPromoteButtonVisible(true);
        // Shows the promoted state only for a STARTED campaign; any other status, including null,
        // shows it as not promoted.
        view.setPromotedState(phrendUser.getCampaignStatus() == PlaybackState.STARTED);
    }

    @Subscribe(sticky = true)
    public void onUploadAdditionalPhotosStarted(MessageEvent.MessagesLoadedEvent event) {
        // Removed so the event is not delivered again at the next register in onStart. The stored
        // messages are used by the next loadProfile call, not by one already running.
        EventBus.getDefault().removeStickyEvent(event);

        uploadingAdditionalPhotos = true;
        additionalPhotos = event.getMessages();
        view.showPhotoImportingInfo();
    }

    @Subscribe(sticky = true)
    public void onUploadAdditionalPhotosFinished(MessageEvent.MessagesClearedEvent event) {
        // Removed for the same reason as in the started handler; additionalPhotos is kept, so a
        // later load still merges those URLs.
        EventBus.getDefault().removeStickyEvent(event);

        uploadingAdditionalPhotos = false;
    }

    @Override
    public void onStart() {
        // Sticky events posted while the presenter was unregistered are delivered during this
        // call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

}
