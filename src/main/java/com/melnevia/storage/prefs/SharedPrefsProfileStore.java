/*
 * Implements ProfileStore by serializing the profile and the additional photos to JSON with Gson
 * and keeping each string in AppPrefs under its own key. Each read fetches the string for its key
 * and parses it back. A profile that parses to null fails the returned Single, while photos that
 * parse to null come back as an empty list.
 */
package com.melnevia.storage.prefs;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnevia.MelneviaApplication;
import com.melnevia.instagram.photos.model.Photo;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.storage.ProfileStore;
import com.melnevia.util.AppPrefs;

import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class SharedPrefsProfileStore implements ProfileStore {

    private final Context context;
    private final Gson gson;

    public SharedPrefsProfileStore(Gson gson, Application application) {
        this.gson = gson;
        // Keeps the application-wide context, which lives as long as the process, for the later
        // AppPrefs reads and writes.
        this.context = application.getApplicationContext();
    }

    @Override
    public void saveProfile(SearchedUserProfile searchedUserProfile) {
        String profileJson = gson.toJson(searchedUserProfile);
        AppPrefs.putString2(context, "PREF_USER_PROFILE_JSON", profileJson);
    }

    @Override
    public void saveAdditionalPhotos(List<Photo> photos) {
        // A TypeToken keeps the full List<Photo> type, which the erased runtime class of the list
        // would lose, so Gson serializes each element as a Photo; reading uses the same type.
        Type photosType = new TypeToken<List<Photo>>() { }.getType();
        AppPrefs.putString2(MelneviaApplication.getInstance().getApplicationContext(), "PREF_USER_PROFILE_ADDITIONAL_PHOTOS_JSON", gson.toJson(photos, photosType));
    }

    @Override
    public Single<SearchedUserProfile> getProfile() {
        String profileJson = AppPrefs.getString2(context, "PREF_USER_PROFILE_JSON");

        SearchedUserProfile profile = gson.fromJson(profileJson, SearchedUserProfile.class);

        // An RxJava Single cannot emit null, so a profile that Gson parses as null is turned into
        // an error for the subscriber to handle.
        return profile == null
                ? Single.error(new Exception("Saved profile is empty"))
                : Single.just(profile);
    }

    @Override
    public Single<List<Photo>> getAdditionalPhotos() {
        String photosJson = AppPrefs.getString2(context, "PREF_USER_PROFILE_ADDITIONAL_PHOTOS_JSON");

        Type photoType = new TypeToken<List<Photo>>() { }.getType();

        List<Photo> photos = gson.fromJson(photosJson, photoType);

        // Null becomes an empty list, so this read always succeeds with a list.
        return Single.just(photos == null ? Collections.<Photo>emptyList() : photos);
    }
}
