/*
 * Prepares an audio call through a relay phone number and shows it as a call dialog. startCall
 * takes one of three paths. Offline, it reuses the last four phone digits cached in AppPrefs. If
 * the given relay already has a number, it fetches only the user settings. Otherwise it zips a
 * relay request for the peer with the user settings. Both online paths toggle the loading dialog,
 * send success to showCallDetails and failures to handleFetchError, and store their subscription
 * for onDestroy to clear.
 */
package com.melnevia.screens.calls.audio;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.model.Gender;
import com.melnevia.profile.UserPreferences;
import com.melnevia.chat.model.Relay;
import com.melnevia.instagram.photos2.ApiRepository;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.PhoneUtils;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import retrofit2.HttpException;

public class AudioCallPresenterImpl implements AudioCallContract.AudioCallPresenterContract {

    private final Consumer<Throwable> errorHandler = this::handleFetchError;
    private final CompositeDisposable disposables;
    private AudioCallContract.AudioCallViewContract view;


    public AudioCallPresenterImpl(AudioCallContract.AudioCallViewContract view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }

    /**
     * A missing relay number gives the general error; offline this happens when startCall got no
     * relay. On success the digits are cached for later offline use, and the message is built from
     * a gender-specific pronoun, the formatted relay number and those digits.
     */
    private void showCallDetails(String peerName, Gender peerGender, Relay relay, String phoneLast4Digits) {
        if (relay == null || relay.getRelayNumber() == null) {
            view.showErrorResource2(R.string.error_general);
            return;
        }
        Context context = MelneviaApplication.getInstance();

        AppPrefs.putString(context, "PREF_USER_PHONE_LAST_4_DIGITS", phoneLast4Digits);

        String title = context.getString(R.string.audio_call_dialog_title, peerName);

        String peerPersonality = context.getString(peerGender == Gender.MAN ? R.string.user_profile_personality_him : R.string.user_profile_personality_her);

        String dialNumber = relay.getRelayNumber().getNumber();
        // The verified-only flag comes from validating the raw number; the formatted number is
        // used only for display and for the coloured span.
        boolean onlyVerifiedUser = PhoneUtils.isValidNumber(dialNumber);
        String relayNumber = relay.getRelayNumber().getFormattedNumber();

        String bold = context.getString(R.string.audio_call_dialog_message, peerPersonality, relayNumber, phoneLast4Digits);

        SpannableString message = new SpannableString(bold);
        // The span covers the first occurrence of the formatted number, so the colour depends on
        // the message resource containing that text verbatim.
        int indexOf = bold.indexOf(relayNumber);
        message.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), indexOf, indexOf + relayNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.showCallDialog(title, message, dialNumber, onlyVerifiedUser);
    }


    /**
     * Decides whether startCall can skip the relay request and whether a fetched relay is usable.
     */
    private boolean hasVerifiedNumber(Relay relay) {
        return relay != null && relay.getRelayNumber() != null && !TextUtils.isEmpty(relay.getRelayNumber().getNumber());
    }

    private void onRequestStarted(Disposable ignore) throws Exception {
        view.setLoadingDialogVisible(true);
    }

    private void onRequestFinished() throws Exception {
        view.setLoadingDialogVisible(false);
    }

    private void onVerifiedInfoReceived(String peerName, Gender peerGender, Relay result, UserPreferences preferences) throws Exception {
        showCallDetails(peerName, peerGender, result, preferences.getPhone().getLastFourDigits());
    }

    private void onPermissionCheckStarted(Disposable ignore) throws Exception {
        view.setLoadingDialogVisible(true);
    }

    private void onPermissionCheckFinished() throws Exception {
        view.setLoadingDialogVisible(false);
    }

    /**
     * A fetched relay with no usable number reports "no verified number" rather than the general
     * error that showCallDetails would give.
     */
    private void onNumberPairReceived(String peerName, Gender peerGender, Pair<Relay, UserPreferences> result) throws Exception {
        Relay relay = result.first;
        UserPreferences preference = result.second;
        if (!hasVerifiedNumber(relay)) {
            view.showErrorResource2(R.string.audio_call_no_verified_number);
            return;
        }

        showCallDetails(peerName, peerGender, relay, preference.getPhone().getLastFourDigits());
    }


    /**
     * IOException asks the view to refresh, HTTP 404 means the peer has no verified number, other
     * HTTP codes are dropped silently, and anything else is only printed.
     */
    private void handleFetchError(Throwable e) throws Exception {
        if (e instanceof IOException) {
            view.refresh();
        } else if (e instanceof HttpException) {
            if (((HttpException) e).code() == 404) {
                view.showErrorResource2(R.string.audio_call_no_verified_number);
            }
        } else {
            e.printStackTrace();
        }
    }

    @Override
    public void startCall(Relay existingRelay, long peerId, String peerName, Gender peerGender) {
        if (!NetworkUtils.isNetworkConnected()) {
            Context appContext = MelneviaApplication.getInstance().getApplicationContext();

            String phoneLast4Digits = AppPrefs.getString(appContext, "PREF_USER_PHONE_LAST_4_DIGITS");
            // An empty value means no dialog was ever built online, so there is nothing to fall
            // back on.
            if (TextUtils.isEmpty(phoneLast4Digits)) {
                view.refresh();
            } else {
                showCallDetails(peerName, peerGender, existingRelay, phoneLast4Digits);
            }
            return;
        }
        if (hasVerifiedNumber(existingRelay)) {
            Disposable disp = ApiRepository.getInstance().getUserSettings()
                    .doOnSubscribe(this::onRequestStarted)
                    .doAfterTerminate(this::onRequestFinished)
                    .subscribe(preference -> onVerifiedInfoReceived(peerName, peerGender, existingRelay, preference), errorHandler);
            disposables.add(disp);
        } else {
            // zip emits only when both requests succeed; the first failure goes to errorHandler.
            Disposable disp = Single.zip(
                    AudioCallRepository.getInstance().getVerifiedNumber(peerId),
                    ApiRepository.getInstance().getUserSettings(),
                    Pair::create
            ).doOnSubscribe(this::onPermissionCheckStarted)
                    .doAfterTerminate(this::onPermissionCheckFinished)
                    .subscribe(result -> onNumberPairReceived(peerName, peerGender, result), errorHandler);
            disposables.add(disp);
        }
    }

    @Override
    public void start() {
        //ignore
    }

    @Override
    public void onDestroy() {
        // clear disposes pending requests so no callback reaches the view, and it leaves the
        // composite reusable.
        disposables.clear();
    }
}
