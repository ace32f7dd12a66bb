/*
 * Retrofit interface for profile photos, basic info, discoverability, auth methods and a match
 * modal. The return type sets how each reply is handled. Single parses a body with Gson, and
 * Completable only reports success or failure. Maybe<ResponseBody> hands over the raw body without
 * parsing.
 */
package com.melnevia.network.api;

import com.melnevia.instagram.photos.model.Photo;
import com.melnevia.instagram.photos.model.PhotoId;
import com.melnevia.instagram.photos.model.PhotoSet;
import com.melnevia.model.profile.Profile;
import com.melnevia.api.response.UrlsResponse;
import com.melnevia.profile.SearchResult;
import com.melnevia.profile.SocialAccount;
import com.melnevia.profile.UserPreferences;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

public interface ProfileApi {

    /**
     * hasBody = true lets this DELETE carry the PhotoId as a JSON body.
     */
    @HTTP(method = "DELETE", path = "/api/additional_photo", hasBody = true)
    @Headers("Accept: application/json")
    Completable deleteAdditionalPhoto(@Body PhotoId photoId);

    @GET("/profile/profile_photo.json")
    Single<UrlsResponse> getProfilePhoto();

    @POST("/api/users/add_update_auth_method")
    Maybe<ResponseBody> addUpdateAuthMethod(@Body SocialAccount account);

    @GET("/api/additional_photo")
    @Headers("Accept: application/json")
    Single<List<Photo>> getAdditionalPhotos();

    /**
     * This shares its path with the GET and DELETE above, and the HTTP method alone picks the
     * action.
     */
    @POST("/api/additional_photo")
    Completable addAdditionalPhoto(@Body PhotoSet photoSet);

    @GET("/profile/basic_info.json")
    Single<Profile> getBasicInfo();

    @GET("/profile/discoverability.json")
    Single<UserPreferences> getDiscoverability();

    @GET("/api/match_modal")
    Single<SearchResult> getMatchModal();
}
