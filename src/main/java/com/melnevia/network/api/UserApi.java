/*
 * Retrofit interface for phone verification, sign-in, password reset, registration, profile setup
 * and sign-out. The add, verify, resend and delete calls all use the "/api/user_phone" path and
 * return the updated PhoneNumber. The sign-in and registration calls return login or session data
 * parsed by Gson.
 */
package com.melnevia.network.api;

import com.melnevia.model.SuccessResponse;
import com.melnevia.auth.model.AuthRequest;
import com.melnevia.auth.model.AuthThirdPartyRequest;
import com.melnevia.auth.model.IdRef;
import com.melnevia.auth.model.PhoneHolder;
import com.melnevia.auth.model.PhotoInfo;
import com.melnevia.auth.model.UserProfile;
import com.melnevia.auth.model.VerificationCode;
import com.melnevia.api.response.LoginResponse;
import com.melnevia.api.response.PhoneNumber;
import com.melnevia.api.response.RegistrationStatus;
import com.melnevia.api.response.SessionUser;
import com.melnevia.api.response.UserExistence;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserApi {

    @POST("/api/user_phone")
    Single<PhoneNumber> addUserPhone(@Body PhoneHolder phoneHolder);

    @PUT("/api/user_phone/verify")
    Single<PhoneNumber> verifyUserPhone(@Body VerificationCode verificationCode);

    @PUT("/api/user_phone/resend_code")
    Single<PhoneNumber> resendPhoneCode(@Body IdRef idRef);

    @HTTP(method = "DELETE", path = "/api/user_phone", hasBody = true)
    Single<PhoneNumber> deleteUserPhone(@Body IdRef idRef);

    @DELETE("/users/sign_out.json")
    Completable signOut();

    /* Sign in/Registration */

    @POST("/api/mobile/signin/third_party_auth")
    Single<LoginResponse> signInThirdParty(@Body AuthThirdPartyRequest signInRequest);

    /**
     * The email is sent as a form-encoded field, not as a JSON body.
     */
    @FormUrlEncoded
    @POST("/api/mobile/signin/forgot_password")
    Single<SuccessResponse> forgotPassword(@Field("email") String email);

    @POST("/users/sign_in.json")
    Single<LoginResponse> signIn(@Body AuthRequest signInRequest);

    /**
     * Retrofit URL-encodes the email into the query string.
     */
    @GET("/api/check_email")
    Single<UserExistence> checkEmail(@Query("email") String email);

    /**
     * The return type is fully qualified because the imported request type UserProfile has the
     * same simple name.
     */
    @PUT("/api/mobile/profile/basic_info.json")
    Single<com.melnevia.api.response.UserProfile> updateBasicInfo(@Body UserProfile request);

    @POST("/profile/profile_photo")
    Single<RegistrationStatus> uploadProfilePhoto(@Body PhotoInfo photoInfo);

    @POST("/profile/profile_photo/skip.json")
    Single<SuccessResponse> skipProfilePhoto();

    /**
     * signIn and this call both take an AuthRequest but post to different paths and parse
     * different reply types.
     */
    @POST("/users.json")
    Single<SessionUser> createUser(@Body AuthRequest signUpRequest);
}
