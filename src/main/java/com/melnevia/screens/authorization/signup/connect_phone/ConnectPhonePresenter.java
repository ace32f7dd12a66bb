/*
 * Runs the phone step of sign-up: it submits a phone number, requests and resends a code, verifies
 * it, and tells the view what to show. Each server call is an Rx Single that passes through the
 * shared scheduler, progress and error transformers, and its Disposable goes into one
 * CompositeDisposable that dispose() clears. A phone id kept in app preferences under
 * "PREF_TEMPORARY_PHONE_ID" links the calls: a successful add stores it, requestCode calls
 * api.fetchProfileDetails with it first when it is nonzero, and a successful verification resets
 * it to 0. An in-memory State goes from DEFAULT to PHONE_ADDED to CODE_VERIFIED, and start() reads
 * it to show the code input again.
 */
package com.melnevia.screens.authorization.signup.connect_phone;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
import com.melnevia.model.PhoneNumberSettings;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.auth.model.IdRef;
import com.melnevia.auth.model.PhoneHolder;
import com.melnevia.api.response.PhoneNumber;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public class ConnectPhonePresenter implements ConnectPhoneContract.Presenter {

    /**
     * Every subscription started here is added to this container, so one clear() in dispose()
     * cancels all pending calls and their callbacks.
     */
    private final CompositeDisposable disposables;
    private final ConnectPhoneContract.ConnectPhoneView view;
    /**
     * Tracks the step this presenter instance has reached. It lives only in memory, so a new
     * presenter starts at DEFAULT, unlike the temporary phone id, which stays in preferences.
     */
    private enum State {
        DEFAULT,
        PHONE_ADDED,
        CODE_VERIFIED
    }

    private final SessionManager api;

    private State state;

    public ConnectPhonePresenter(@NonNull ConnectPhoneContract.ConnectPhoneView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.api = SessionManager.getInstance();

        state = State.DEFAULT;
    }

    @Override
    public void verifyCode(String code) {
        Context context = MelneviaApplication.getInstance().getApplicationContext();

        // Next is disabled as soon as the request subscribes. The result goes to
        // handleVerifyResponse, and a stream error goes to handleVerifyError, which clears the
        // code input. The application context captured above is passed along for analytics.
        Disposable disposable = api.fetchFeed(code)
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSubscribe(subscription -> hideProgress(subscription))
                .compose(RxTransformers.withProgressSingle(view))
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(phoneNumber -> handleVerifyResponse(context, phoneNumber),
                        throwable -> handleVerifyError(throwable));

        disposables.add(disposable);
    }

    @Override
    public void continueSignUp() {
        view.popBackStackIfVisible();
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void resendCode() {
        // Uses the phone id that handleAddPhoneResponse stored in ProfileManager, so a resend only
        // refers to a submitted phone after one add has succeeded.
        IdRef idRef = new IdRef(ProfileManager.getInstance().getUserPhoneId());
        Disposable disposable = api.fetchChats(idRef)
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.withProgressSingle(view))
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(Response -> handleResendResponse(Response),
                        throwable -> throwable.printStackTrace());
        disposables.add(disposable);
    }

    @Override
    public void openLegalPrivacy() {
        view.openLegalPrivacy();
    }

    @Override
    public void requestCode(String prefix, String phone) {
        // Next stays disabled from here until handleVerifyResponse turns it back on after a
        // successful verification.
        view.setActive(true);
        view.setNextEnabled(false);

        PhoneNumberSettings phoneNumberSettings = new PhoneNumberSettings();
        phoneNumberSettings.setEnabledForCalls(true);
        phoneNumberSettings.setEnabledForText(true);
        // The prefix is added only when it is missing. For example, prefix "+1" and phone
        // "5550100" give "+15550100", while "+15550100" is kept as it is.
        phoneNumberSettings.setFormattedPhoneNumber(withPrefix(prefix, phone));
        phoneNumberSettings.setDefaultPhone(true);
        phoneNumberSettings.setSendCode(true);

        PhoneHolder phoneHolder = new PhoneHolder(phoneNumberSettings);

        // 0 is the value clearTemporaryPhoneId writes, so it means no earlier phone is waiting to
        // be followed up.
        if (getTemporaryPhoneId() == 0) {
            submitPhone(phoneHolder);
        } else {
            // A temporary phone id is stored: call the API with it first, then submit the phone again
            IdRef idRef = new IdRef(getTemporaryPhoneId());
            // doAfterTerminate runs retryAddPhone after success or error alike, so the phone is
            // always submitted again. The result is discarded, and this call gets no progress or
            // error handling in the view.
            Disposable disposable = api.fetchProfileDetails(idRef)
                    .compose(RxTransformers.applySchedulersSingle())
                    .doAfterTerminate(() -> retryAddPhone(phoneHolder))
                    .subscribe(Functions.emptyConsumer(),
                            Throwable::printStackTrace);
            disposables.add(disposable);
        }
    }

    @Override
    public void start() {
        // Both later states reopen the code input, so calling start() again after an add or a
        // verification does not fall back to phone entry.
        switch (getState()) {
            case PHONE_ADDED:
                view.showCodeInput();
                break;
            case CODE_VERIFIED:
                view.showCodeInput();
                break;
            default:
                break;
        }
    }

    /**
     * Called from doOnSubscribe; it ignores the subscription and only disables Next.
     */
    private void hideProgress(Disposable disposable) throws Exception {
        view.setNextEnabled(false);
    }

    private void handleVerifyResponse(Context context, PhoneNumber phoneNumber) throws Exception {
        // A non-empty error array means failure even though the Single succeeded. Only the first
        // message is shown, and the state stays unchanged.
        String[] errorMessages = phoneNumber.getErrorMessages();
        if (errorMessages != null && errorMessages.length != 0) {
            AnalyticsHelper.logEvent(context, "sign_up_phone_not_verified");
            view.showApiError(new ApiError(errorMessages[0]));
            view.resetCodeInput();
            return;
        }

        // Clearing the id makes the next requestCode submit directly, without the
        // fetchProfileDetails call first.
        clearTemporaryPhoneId();

        view.setNextEnabled(true);
        view.hideResendButton();

        setState(State.CODE_VERIFIED);

        Context appContext = MelneviaApplication.getInstance().getApplicationContext();

        // The reward flag picks both the analytics event and which of the two info dialogs
        // appears.
        if (phoneNumber.isValidForReward()) {
            AnalyticsHelper.logEvent(context, "sign_up_phone_verified_free_sips");
            view.showInfoDialog(appContext.getString(R.string.connect_phone_congratulations),
                    appContext.getString(R.string.connect_phone_congratulations_description),
                    appContext.getString(R.string.connect_phone_awesome));
        } else {
            AnalyticsHelper.logEvent(context, "sign_up_phone_verified_no_free_sips");
            view.showInfoDialog(appContext.getString(R.string.connect_phone_whoops),
                    appContext.getString(R.string.connect_phone_whoops_description),
                    appContext.getString(R.string.connect_phone_got_it));
        }
    }

    private void handleVerifyError(Throwable error) throws Exception {
        view.resetCodeInput();
        error.printStackTrace();
    }

    private void handleResendResponse(PhoneNumber phoneNumber) throws Exception {
        String[] errorMessages = phoneNumber.getErrorMessages();
        if (errorMessages != null && errorMessages.length != 0) {
            view.showApiError(new ApiError(errorMessages[0]));
            view.resetCodeInput();
        }
    }

    /**
     * On success, the returned id is stored twice: in ProfileManager for resendCode and in
     * preferences for a later requestCode. Then the code input opens and the state becomes
     * PHONE_ADDED.
     */
    private void handleAddPhoneResponse(PhoneNumber phoneNumber) throws Exception {
        String[] errorMessages = phoneNumber.getErrorMessages();
        if (errorMessages != null && errorMessages.length != 0) {
            view.showApiError(new ApiError(errorMessages[0]));
            view.resetCodeInput();
            return;
        }

        ProfileManager.getInstance().setUserPhoneId(phoneNumber.getId());

        saveTemporaryPhoneId(phoneNumber.getId());

        view.showCodeInput();
        setState(State.PHONE_ADDED);

    }

    /**
     * Wraps submitPhone in a method that may throw, so it can serve as the doAfterTerminate
     * action.
     */
    private void retryAddPhone(PhoneHolder phoneHolder) throws Exception {
        submitPhone(phoneHolder);
    }

    private String withPrefix(String prefix, String number) {
        if (number.startsWith(prefix)) {
            return number;
        }

        return prefix + number;
    }

    private void clearTemporaryPhoneId() {
        saveTemporaryPhoneId(0L);
    }

    private long getTemporaryPhoneId() {
        return AppPrefs.getLong(MelneviaApplication.getInstance().getApplicationContext(), "PREF_TEMPORARY_PHONE_ID");
    }

    /**
     * The PhoneHolder built in requestCode is sent through api.fetchMedia, and the returned
     * PhoneNumber goes to handleAddPhoneResponse.
     */
    private void submitPhone(PhoneHolder phoneHolder) {
        Disposable disposable = api.fetchMedia(phoneHolder)
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.withProgressSingle(view))
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(Response -> handleAddPhoneResponse(Response),
                        Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private State getState() {
        return state;
    }

    private void saveTemporaryPhoneId(long id) {
        AppPrefs.putLong(MelneviaApplication.getInstance().getApplicationContext(), "PREF_TEMPORARY_PHONE_ID", id);
    }

    private void setState(State state) {
        this.state = state;
    }
}
