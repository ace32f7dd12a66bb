/*
 * Retrofit declarations for fetching the current user, posting a user flag as a JSON body, and
 * loading additional photos for a given user.
 */
package com.melnevia.network.api;

import com.melnevia.chat.model.PhrendUser;
import com.melnevia.profile.ProfilePhotoSet;
import com.melnevia.profile.UserFlags;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi2 {

    @GET("/current_user.json")
    Single<PhrendUser> getCurrentUser();

    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("/api/user_flags/add")
    Completable addUserFlag(@Body UserFlags userFlag);

    /**
     * The user id travels as the user_id query parameter, not in the path.
     */
    @GET("/api/additionalphotos")
    Single<ProfilePhotoSet> getAdditionalPhotos(@Query("user_id") long userId);

}
