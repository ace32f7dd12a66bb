/*
 * Drives sign-in from the email entry screen: an email existence check, plus Facebook or Google
 * login that ends in navigation on the view. Both providers build an AuthThirdPartyRequest and
 * pass it to authenticate, whose reactive chain does the following: creates the session and stores
 * the cookie, registers the device token, posts an analytics id, saves channel data and fetches
 * star status, chooses sign-up or login, saves the user and checks phone verification, and then
 * fetches availability. Errors from the chains reach handleLoginError, which maps two marker
 * exceptions to screens. The host must forward onActivityResult so that both provider results
 * arrive, and must call onDestroy to clear subscriptions.
 */
package com.melnevia.screens.authorization;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Preconditions;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.account.EmailValidationError;
import com.melnevia.model.profile.Profile;
import com.melnevia.auth.model.AuthThirdPartyRequest;
import com.melnevia.api.response.LoginResponse;
import com.melnevia.api.response.UrlsResponse;
import com.melnevia.api.response.UserExistence;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
import com.melnevia.fcm.FcmRegistrar;
import com.melnevia.instagram.photos2.ApiRepository;
import com.melnevia.screens.authorization.exception.NoVerifiedNumberException;
import com.melnevia.screens.authorization.exception.UserInfoNotSetException;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.analytics.appsflyer.AppsFlyerIdRepository;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.LogUtils;
import com.melnevia.util.Validators;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import com.google.android.gms.auth.GoogleAuthUtil;
import timber.log.Timber;

class SocialLoginPresenter implements InputEmailContract.Presenter {

    /**
     * onActivityResult matches this code to route the Google sign-in result; Facebook results
     * reach its callback manager whatever the code is.
     */
    private static final int REQUEST_SIGN_IN = 42;
    /**
     * Scope passed to GoogleAuthUtil.getToken, asking for an access token covering profile and
     * email.
     */
    private static final String GOOGLE_PROFILE_SCOPE = "oauth2:profile email";

    private final SessionManager authService;
    private final ProfileManager userRepository;
    private final CompositeDisposable disposables;
    private final ApiRepository signUpRepository;

    private InputEmailContract.EmailView welcomeView;
    /**
     * Shared between the callback registered in startFacebookLogin and onActivityResult, which
     * forwards every result to it.
     */
    private final CallbackManager facebookCallbackManager;

    private final GoogleSignInOptions googleSignInOptions;
    /**
     * Created lazily in startGoogleLogin from the activity; startGoogleSignIn and
     * signOutFromGoogle assume it is already set.
     */
    private GoogleSignInClient googleSignInClient;

    /**
     * One method reference reused by every subscription, so all flows route their errors the same
     * way.
     */
    private final Consumer<Throwable> errorConsumer = this::handleLoginError;

    SocialLoginPresenter(@NonNull InputEmailContract.EmailView welcomeView) {
        this.welcomeView = Preconditions.checkNotNull(welcomeView, "welcomeView cannot be null!");

        this.authService = SessionManager.getInstance();
        this.facebookCallbackManager = CallbackManager.Factory.create();
        this.disposables = new CompositeDisposable();
        this.userRepository = ProfileManager.getInstance();
        this.signUpRepository = ApiRepository.getInstance();

        // Requests the account id, email, profile and an ID token for the web client id read from
        // resources.
        googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestEmail()
                .requestIdToken(MelneviaApplication.getInstance().getString(R.string.default_web_client_id))
                .requestProfile()
                .build();
    }

    /**
     * A profile counts as unfilled only when both birth date and ethnicity are empty; either one is
     * enough to count as a login. An unfilled profile is logged as a sign-up, and the chain fails with
     * UserInfoNotSetException, which opens the user-info screen.
     */
    private SingleSource<PhrendUser> resolveUserStatus(Profile profile) {
        if (TextUtils.isEmpty(profile.getBirthDate()) && TextUtils.isEmpty(profile.getEthnicity())) {
            AnalyticsHelper.logEvent(MelneviaApplication.getInstance().getApplicationContext(), "sign_up_socials");
            return Single.error(new UserInfoNotSetException());
        }
        AnalyticsHelper.logEvent(MelneviaApplication.getInstance().getApplicationContext(), "login_socials");
        // A filled profile goes on to the remote user fetch, whose result checkVerifiedNumber
        // receives.
        return userRepository.fetchUserFromRemote();
    }

    /**
     * Called from onActivityResult. getResult throws ApiException when sign-in fails, which shows
     * the Google error and ends the flow.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> loginEnd) {
        try {
            fetchGoogleToken(loginEnd.getResult(ApiException.class));
        } catch (ApiException exception) {
            Timber.w("Failed to sign in with Google.");
            welcomeView.showGoogleError();
            LogUtils.logInfo(SocialLoginPresenter.class, "Failed to sign in with Google.");
        }
    }

    private void notifyUserLoaded() {
        // Reads the channel data that fetchVerificationStatus saved, so it carries values only
        // after that step has run.
        welcomeView.onChannelConfig(userRepository.getPubnubData());
    }

    /**
     * True only when no URLs came back and the step was not skipped. For example, an empty list
     * with skipped false opens sign-up, while an empty list with skipped true goes to main.
     */
    private boolean isUserInfoMissing(UrlsResponse response) {
        return (response.getUrls() == null || response.getUrls().isEmpty())
                && !response.isSkipped();
    }

    /**
     * Runs as a side effect, so the auth token is stored as the session cookie before the later
     * steps of the chain run.
     */
    private void onSocialLoginSuccess(String authProvider, LoginResponse loginResponse) throws Exception {
        userRepository.setSessionCookie(loginResponse.getAuthToken());
        LogUtils.logMessageWithArgs(SocialLoginPresenter.class, "Sucess login via 3d party provider {} , response - {}", authProvider, loginResponse.toString());
    }

    /**
     * Navigation happens before fetchCurrentUser finishes. The user id is stored in the background,
     * and a failure there is only printed.
     */
    private void onSocialLoginComplete(AuthThirdPartyRequest authResponse, UrlsResponse urlsResponse) throws Exception {
        // The token is saved under this key for both providers, Google included.
        AppPrefs.putString(MelneviaApplication.getInstance(), "PREF_SOCIAL_FB_TOKEN", authResponse.getAuthToken());
        notifyUserLoaded();
        if (isUserInfoMissing(urlsResponse)) {
            welcomeView.openSignUp();
        } else {
            welcomeView.openMain();
        }
        disposables.add(userRepository.fetchCurrentUser().subscribe(this::storeUserId, Throwable::printStackTrace));
    }

    /**
     * Builds the same request as the Facebook path, from the Google account id and the access
     * token from fetchGoogleToken.
     */
    private void onGoogleTokenReceived(GoogleSignInAccount account, String token) throws Exception {
        AuthThirdPartyRequest authResponse = new AuthThirdPartyRequest();
        authResponse.setUserId(account.getId());
        authResponse.setProvider(AuthThirdPartyRequest.AuthProvider.GOOGLE);
        authResponse.setAuthToken(token);
        authenticate(authResponse, "google_oauth2");
    }

    /**
     * Only the two marker exceptions navigate. Any other error only gets its stack trace printed
     * here. For phone verification, the channel data was already stored by fetchVerificationStatus,
     * so notifyUserLoaded has it to pass on.
     */
    private void handleLoginError(Throwable throwable) throws Exception {
        if (throwable instanceof NoVerifiedNumberException) {
            welcomeView.openSignUpPhone();
            notifyUserLoaded();
        } else if (throwable instanceof UserInfoNotSetException) {
            welcomeView.openSignUpPersonalInfo();
        }
        // The stack trace is printed for every error, including the two that navigate.
        throwable.printStackTrace();
    }

    private void storeUserId(PhrendUser user) throws Exception {
        userRepository.setUserId(user.getId());
    }

    /**
     * The checked address is stored on the profile manager before the branch, whether or not the
     * account exists.
     */
    private void onEmailLookupResult(String domain, UserExistence email) throws Exception {
        ProfileManager.getInstance().setUserEmail(domain);
        if (email.isExists()) {
            welcomeView.openLogin();
        } else {
            welcomeView.handleUnrecognizedEmail();
        }
    }

    /**
     * A successful sign-out goes straight on to sign-in; a failure stops the flow with the Google
     * error.
     */
    private void handleGoogleSignOutResult(Fragment fragment, Task signOutEnd) {
        if (signOutEnd.isSuccessful()) {
            startGoogleSignIn(fragment);
        } else {
            Timber.w("Failed to sign out from Google.");
            welcomeView.showGoogleError();
            LogUtils.logInfo(SocialLoginPresenter.class, "Failed to sign out from Google.");
        }
    }

    @Override
    public void openDebugMenu() {
        welcomeView.openDomainSetup();
    }

    @Override
    public void start() { }

    @Override
    public void onDomainSaved() {
        // Saving a new domain drops the stored cookies.
        authService.clearCookies();
    }

    private void authenticate(AuthThirdPartyRequest authThirdPartyRequest, String authProvider) {
        final FcmRegistrar fcmRegistrar = FcmRegistrar.getInstance();
        // Each flatMap passes the login response through side-effect steps until
        // fetchVerificationStatus switches to the profile. The final value is the availability
        // response. The schedulers, progress and error transformers are composed after the whole
        // chain, so they cover every step.
        Disposable loginDisposable = authService.createUser(authThirdPartyRequest)
                .doOnSuccess(loginResponse -> onSocialLoginSuccess(authProvider, loginResponse))
                .flatMap(person -> ProfileManager.getInstance().observeDeviceToken().flatMapCompletable(fcmRegistrar::register).andThen(Single.just(person)))
                .flatMap(person -> AppsFlyerIdRepository.getInstance().postAppsFlyerId(MelneviaApplication.getInstance().getApplicationContext()).andThen(Single.just(person)))
                .flatMap(this::fetchVerificationStatus)
                .flatMap(this::resolveUserStatus)
                .flatMap(this::checkVerifiedNumber)
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.withProgressSingle(welcomeView))
                .compose(RxTransformers.handleErrorsSingle(welcomeView))
                .subscribe(availability -> onSocialLoginComplete(authThirdPartyRequest, availability), errorConsumer);
        // Kept so that onDestroy can dispose a login still in flight.
        disposables.add(loginDisposable);
    }

    @Override
    public void startFacebookLogin(Fragment fragment) {
        // The login request starts before the callback is registered; the result only arrives
        // later through onActivityResult. Each call registers a callback on the shared manager
        // again.
        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("email", "public_profile", "user_photos"));
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onError(FacebookException error) {
                // error may be null here, in which case an empty message is logged.
                LogUtils.logInfoWithArgs(SocialLoginPresenter.class, "Facebook signin error {}", error != null ? error.getMessage() : "");
                Timber.e(error);
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                final AuthThirdPartyRequest authThirdPartyRequest = new AuthThirdPartyRequest();
                // The Facebook user id and access token fill the request; the "facebook" tag is
                // used only in the success log.
                authThirdPartyRequest.setUserId(loginResult.getAccessToken().getUserId());
                authThirdPartyRequest.setProvider(AuthThirdPartyRequest.AuthProvider.FACEBOOK);
                authThirdPartyRequest.setAuthToken(loginResult.getAccessToken().getToken());
                authenticate(authThirdPartyRequest, "facebook");
            }

            @Override
            public void onCancel() { }
        });
    }

    @Override
    public void startGoogleLogin(FragmentActivity activity, Fragment fragment) {
        // The client is built once, on the first Google login, and reused after that.
        if (googleSignInClient == null) {
            googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions);
        }
        // A previously signed-in account is signed out first so the account picker is shown again
        final GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null) {
            signOutFromGoogle(fragment);
        } else {
            startGoogleSignIn(fragment);
        }
    }

    /**
     * getToken is a blocking call, so fromCallable defers it until subscription.
     */
    private void fetchGoogleToken(GoogleSignInAccount account) {
        // Unlike authenticate, no progress or error transformers are applied here, so failures show
        // the Google error and then go to errorConsumer.
        Disposable get_token = Single.fromCallable(() -> GoogleAuthUtil.getToken(MelneviaApplication.getInstance(), account.getAccount(), GOOGLE_PROFILE_SCOPE))
                .compose(RxTransformers.applySchedulersSingle())
                .subscribe(token -> onGoogleTokenReceived(account, token), throwable -> {
                    welcomeView.showGoogleError();
                    errorConsumer.accept(throwable);
                });
        disposables.add(get_token);
    }

    @Override
    public void checkEmail(String email) {
        // A non-null code means the address failed validation, so no request is made.
        EmailValidationError errorCode = Validators.validateEmail(email);
        if (errorCode != null) {
            welcomeView.showEmailValidationError(errorCode);
            return;
        }
        Disposable checkEmailExistance = authService.fetchUserProfile(email)
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.withProgressSingle(welcomeView))
                .compose(RxTransformers.handleErrorsSingle(welcomeView))
                .subscribe(userProfile -> onEmailLookupResult(email, userProfile), errorConsumer);
        disposables.add(checkEmailExistance);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered to the Facebook manager first; only REQUEST_SIGN_IN is then
        // parsed as a Google result.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN_IN) {
            handleGoogleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }

    @Override
    public void onDestroy() {
        // clear disposes the current subscriptions but leaves the container usable, so the
        // presenter can subscribe again.
        disposables.clear();
    }

    private SingleSource<Profile> fetchVerificationStatus(LoginResponse loginResponse) {
        // The channel data is saved before star status is requested. The login response itself is
        // not passed further.
        userRepository.savePubnubData(loginResponse.getPubnub());
        return signUpRepository.getStarStatus();
    }

    private SingleSource<UrlsResponse> checkVerifiedNumber(PhrendUser person) {
        // The user is stored whether or not the check fails. Availability
        // is fetched only when the phone is verified.
        ProfileManager.getInstance().saveUserState(person);
        if (person.hasNoVerifiedPhones()) {
            return Single.error(new NoVerifiedNumberException());
        } else {
            return signUpRepository.getAvailability();
        }
    }

    private void startGoogleSignIn(Fragment fragment) {
        // The Google result is handled only when onActivityResult receives it with
        // REQUEST_SIGN_IN.
        fragment.startActivityForResult(googleSignInClient.getSignInIntent(), REQUEST_SIGN_IN);
    }

    private void signOutFromGoogle(Fragment fragment) {
        // Sign-out completes asynchronously; sign-in starts from the completion listener.
        googleSignInClient.signOut()
                .addOnCompleteListener(signOutEnd -> handleGoogleSignOutResult(fragment, signOutEnd));
    }
}
