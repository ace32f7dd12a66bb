/*
 * Wraps a StarApi service for three star-related calls and exposes it as one lazily created
 * instance per process. The constructor builds the service, then reads a remote config boolean
 * into a static field. loadAvailability picks one of two endpoints from that flag. Only
 * loadAvailability applies the shared scheduler transformer; fetchStatus and postStarredRequest
 * return the service's streams unchanged.
 */
package com.melnevia.feature.starred.data;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.model.CountResponse;
import com.melnevia.starred.request.StarIdsRequest;
import com.melnevia.starred.request.UserIdRequest;
import com.melnevia.starred.model.StarredAvailability;
import com.melnevia.network.api.StarApi;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.util.List;

public class StarredAvailabilityRepository {

    // Remote config flag: send the star ids in a request body instead of as a plain list
    private static boolean starredEnabled;
    private final StarApi service;
    private static StarredAvailabilityRepository instance;

    @NonNull
    public static StarredAvailabilityRepository getInstance() {
        // The outer null check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (StarredAvailabilityRepository.class) {
                if (instance == null) {
                    instance = new StarredAvailabilityRepository();
                }
            }
        }
        return instance;
    }

    private StarredAvailabilityRepository() {
        service = PlainApiClient.getInstance().create(StarApi.class);
        // activate() makes the last fetched remote config values the active ones before the flag
        // is read. The flag is assigned only in this constructor, which the singleton runs once.
        FirebaseRemoteConfig.getInstance().activate();
        starredEnabled = FirebaseRemoteConfig.getInstance().getBoolean("is_starred_availability_post_request");
    }

    /**
     * With the flag true, the ids travel inside a StarIdsRequest to getStarsAvailable; otherwise
     * the list goes to getStarsAvailableFor.
     */
    public Single<List<StarredAvailability>> loadAvailability(List<Long> starIds) {
        return starredEnabled
                ? service.getStarsAvailable(new StarIdsRequest(starIds)).compose(RxTransformers.applySchedulersSingle())
                : service.getStarsAvailableFor(starIds).compose(RxTransformers.applySchedulersSingle());
    }

    public Single<CountResponse> fetchStatus() {
        return service.getStarNotificationCount();
    }

    /**
     * Sends the id wrapped in a UserIdRequest to the unstar endpoint; UserProfilePresenter calls
     * this when a star is removed.
     */
    public Completable postStarredRequest(long userId) {
        return service.unstar(new UserIdRequest(userId));
    }
}
