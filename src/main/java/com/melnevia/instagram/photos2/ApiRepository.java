/*
 * Process-wide holder that builds one ProfileApi client and exposes its calls as RxJava streams,
 * each method forwarding to a single ProfileApi endpoint and returning that call's stream. No
 * request runs until a caller subscribes. Only getUserSettings adds a scheduler transform; the
 * rest come back as the api built them.
 */
package com.melnevia.instagram.photos2;

import androidx.annotation.NonNull;

import com.melnevia.instagram.photos.model.PhotoId;
import com.melnevia.instagram.photos.model.PhotoSet;
import com.melnevia.network.api.ProfileApi;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.model.profile.Profile;
import com.melnevia.api.response.UrlsResponse;
import com.melnevia.profile.SearchResult;
import com.melnevia.profile.SocialAccount;
import com.melnevia.profile.UserPreferences;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

public class ApiRepository {

    /**
     * Set once by getInstance and reused by every later call.
     */
    private static ApiRepository instance;
    private final ProfileApi api;

    /**
     * Private, so instances come only from getInstance; the ProfileApi implementation is created
     * here from the PlainApiClient instance.
     */
    private ApiRepository() {
        api = PlainApiClient.getInstance().create(ProfileApi.class);
    }

    @NonNull
    public static ApiRepository getInstance() {
        // The outer check skips the lock once the instance exists; the check is repeated under the
        // class lock so two threads racing on first use construct it only once.
        if (instance == null) {
            synchronized (ApiRepository.class) {
                if (instance == null) {
                    instance = new ApiRepository();
                }
            }
        }
        return instance;
    }

    public Observable<ResponseBody> uploadPhotos(SocialAccount socialAccount) {
        return api.addUpdateAuthMethod(socialAccount).toObservable();
    }

    public Completable sendFlag(String id) {
        // The raw id is wrapped in a PhotoId body object and passed to deleteAdditionalPhoto.
        PhotoId photoId = new PhotoId(id);
        return api.deleteAdditionalPhoto(photoId);
    }

    public Single<UserPreferences> getUserSettings() {
        // Only this method composes its stream with RxTransformers.applySchedulersSingle().
        return api.getDiscoverability().compose(RxTransformers.applySchedulersSingle());
    }

    public Single<SearchResult> getPreferences() {
        return api.getMatchModal();
    }

    public Single<Profile> getStarStatus() {
        return api.getBasicInfo();
    }

    public Single<UrlsResponse> getAvailability() {
        return api.getProfilePhoto();
    }

    public Completable updateProfile(PhotoSet printInfo) {
        return api.addAdditionalPhoto(printInfo);
    }
}
