/*
 * Exposes user and auth calls on one UserApi built from the PlainApiClient Retrofit instance,
 * returning the Rx Single or Completable unchanged. Several requests are filled from the
 * ProfileManager session's stored email or phone id at call time. Sign-up and third-party sign-in
 * add attribution data from AppPrefs when it is stored. Login state comes from the session cookie
 * in stored preferences together with ProfileManager's current user. The singleton constructor
 * runs initServices, so apiService and session are set before any caller can reach a request
 * method.
 */
package com.melnevia.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnevia.MelneviaApplication;
import com.melnevia.account.AttributionData;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.model.SuccessResponse;
import com.melnevia.model.profile.RegisterRequest;
import com.melnevia.auth.model.AuthRequest;
import com.melnevia.auth.model.AuthThirdPartyRequest;
import com.melnevia.auth.model.IdRef;
import com.melnevia.auth.model.PhoneHolder;
import com.melnevia.auth.model.PhotoInfo;
import com.melnevia.auth.model.VerificationCode;
import com.melnevia.api.response.LoginResponse;
import com.melnevia.api.response.PhoneNumber;
import com.melnevia.api.response.RegistrationStatus;
import com.melnevia.api.response.SessionUser;
import com.melnevia.api.response.UserExistence;
import com.melnevia.api.response.UserProfile;
import com.melnevia.network.api.UserApi;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.ServerUrls;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashSet;

import retrofit2.Retrofit;

import timber.log.Timber;

public class SessionManager {
    /**
     * Matched with a case-sensitive equals against each cookie name in getSessionCookie.
     */
    private static final String SESSION_COOKIE_NAME = "melnevia_session";

    private static SessionManager instance;

    /**
     * ProfileManager singleton captured once in initServices; it supplies the email and phone id
     * used in requests.
     */
    private ProfileManager session;

    private Retrofit retrofit;
    private UserApi apiService;




    private SessionManager() {
        initServices();
    }

    // Looks up the session cookie value among the stored "name=value; ..." cookie strings.
    private String getSessionCookie() {

        // Defaults to an empty set, so when no cookies are stored the loops do nothing and null is
        // returned.
        HashSet<String> cookies = (HashSet<String>) (HashSet) AppPrefs.getStringSet2(MelneviaApplication.getInstance(), "PREF_COOKIES", new HashSet<>());

        for (String cookie : cookies) {
            Timber.i("cookie read");
            // Each stored string holds several pairs, e.g. "a=1; melnevia_session=abc" splits into
            // "a=1" and "melnevia_session=abc".
            String cookies2[] = cookie.split("; ");

            for (String cookie2 : cookies2) {

                String[] parts = cookie2.split("=");

                // Only pairs that split into exactly two parts count: "melnevia_session=abc" gives
                // "abc", while "melnevia_session=" splits to a single part and is skipped.
                if (parts.length == 2) {
                    if ( parts[0].equals(SESSION_COOKIE_NAME) )
                        return parts[1];
                }

            }
        }

        // Null and an empty value are treated alike by isLoggedIn through TextUtils.isEmpty.
        return null;
    }

    @NonNull
    public static SessionManager getInstance() {
        if (instance == null) {
            // The second null check under the class lock keeps two threads that both passed the
            // first check from building two instances.
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    private void initServices() {

        // retrofit must be assigned before create is called on it on the next line.
        retrofit = PlainApiClient.getInstance();

        apiService = retrofit.create(UserApi.class);
        session = ProfileManager.getInstance();
    }


    public Single<RegistrationStatus> loginUser(@NonNull PhotoInfo photoInfo) {
        return apiService.uploadProfilePhoto(photoInfo);
    }

    public Single<PhoneNumber> fetchFeed(String code) {
        // The phone id is read from the session when this is called, not cached here.
        VerificationCode verificationCode = new VerificationCode(session.getUserPhoneId(), code);
        return apiService.verifyUserPhone(verificationCode);
    }

    public Single<UserExistence> fetchUserProfile(String str) {
        return apiService.checkEmail(str);
    }

    public Single<PhoneNumber> fetchProfileDetails(IdRef idRef) {
        return apiService.deleteUserPhone(idRef);
    }

    public Single<SuccessResponse> fetchUserSettings() {
         return apiService.forgotPassword(session.getUserEmail());
    }

    public boolean isLoggedIn() {

        // Both conditions must hold: a non-empty session cookie and a non-null current user in
        // ProfileManager.
        if (TextUtils.isEmpty(getSessionCookie())) {
            return false;
        }

        if (ProfileManager.getInstance().getCurrentUser() == null) {
            return false;
        }

        return true;
    }

    public Single<LoginResponse> loginWithToken(String str) {
        RegisterRequest registerRequest = new RegisterRequest(session.getUserEmail(), str);
        // The five nulls sit in the slots that signIn fills from attribution data, so this request
        // carries none.
        AuthRequest authRequest = new AuthRequest("Android", null, null, null, null, null, registerRequest);
        return apiService.signIn(authRequest);
    }

    public Single<LoginResponse> createUser(AuthThirdPartyRequest authThirdPartyRequest) {

        // When nothing is stored this is null and the request is sent with whatever fields the
        // caller already set.
        AttributionData attributionData = AppPrefs.getObject(MelneviaApplication.getInstance().getApplicationContext(), "PREF_USER_DEFAULTS", AttributionData.class);

        if (attributionData != null) {
            authThirdPartyRequest.setIsOrganic(attributionData.isOrganic());
            authThirdPartyRequest.setMediaSource(attributionData.getSourceId());
            authThirdPartyRequest.setCampaign(attributionData.getCampaign());
            authThirdPartyRequest.setAfKeywords(attributionData.getAfKeywords());
            authThirdPartyRequest.setAdId(attributionData.getAdId());
        }

        return apiService.signInThirdParty(authThirdPartyRequest);
    }

    public Completable getSubscriptions() {
        return apiService.signOut();
    }

    public void clearCookies() {
        // Sets the shared interceptor's base URL from ServerUrls.getServerUrl(); the body does
        // nothing else.
        BaseUrlInterceptor.getInstance().setBaseUrl(ServerUrls.getServerUrl());
    }

    public Single<SessionUser> signIn(String str, String str2) {
        RegisterRequest registerRequest = new RegisterRequest(session.getUserEmail(), str, str2);

        AttributionData attributionData = AppPrefs.getObject(MelneviaApplication.getInstance().getApplicationContext(), "PREF_USER_DEFAULTS", AttributionData.class);

        // With attribution data the full constructor is used; otherwise the no-arg constructor
        // leaves the attribution fields unset and only user and platform are filled.
        AuthRequest authRequest = null;
        if (attributionData != null) {
            authRequest = new AuthRequest("Android", ( attributionData.isOrganic() ), attributionData.getSourceId(), attributionData.getCampaign(), attributionData.getAfKeywords(), attributionData.getAdId(), registerRequest);
        }
        else {
            authRequest = new AuthRequest();
            authRequest.setUser(registerRequest);
            authRequest.setPlatform("Android");
        }

        return apiService.createUser(authRequest);
    }

    public Single<PhoneNumber> fetchChats(IdRef idRef) {
        return apiService.resendPhoneCode(idRef);
    }

    public Single<PhoneNumber> fetchMedia(PhoneHolder phoneHolder) {
        return apiService.addUserPhone(phoneHolder);
    }

    public Single<UserProfile> fetchNotifications(com.melnevia.auth.model.UserProfile user) {
        return apiService.updateBasicInfo(user);
    }



    public Single<SuccessResponse> fetchAppConfig() { return apiService.skipProfilePhoto(); }
}
