/*
 * Decides whether the current user may start an audio or video call with another user, and tells
 * the call view the outcome. startCall fetches the current user together with a status for the
 * callee. onCallStatusChecked then sends the result to a balance check, a chat-first hint or a
 * profile requirement check. A failed balance check ends in an error dialog whose text depends on
 * whether a card was ever added. All async work goes into one CompositeDisposable, which dispose
 * clears.
 */
package com.melnevia.screens.calls;

import android.content.Context;

import androidx.core.util.Pair;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.api.response2.ActionResponse;
import com.melnevia.screens.calls.audio.AudioCallRepository;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;
import io.reactivex.disposables.Disposable;

public class CallPresenterImpl implements CallContract.CallPresenter {

    private final CallContract.CallView view;
    /**
     * Holds the subscriptions started by startCall and checkProfileBeforeCall, so dispose can
     * cancel them.
     */
    private final CompositeDisposable disposables;

    public CallPresenterImpl(final CallContract.CallView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    /* DisposablePresenter methods */

    @Override
    public void start() {

    }

    @Override
    public void dispose() {
        // clear cancels pending requests but leaves the composite usable, so startCall still works
        // after dispose.
        disposables.clear();
    }

    /* CallPresenter methods */

    @Override
    public void startCall(final PhrendUser phrendUser, final CallContract.CallType callType) {
        // An audio call without a network connection skips every check and goes straight to the
        // view.
        if (callType == CallContract.CallType.AUDIO_CALL && !NetworkUtils.isNetworkConnected()) {
            view.proceedWithCall(callType);
            return;
        }

        // Runs the fresh current-user fetch and the callee status request in parallel and pairs
        // their results. Video asks for the chat history and audio for the call info; both answer
        // with an ActionResponse. The loading dialog appears on subscribe and hides after success
        // or error.
        final Disposable disposable = Single.zip(
                ProfileManager.getInstance().fetchUserFromRemote(),
                callType == CallContract.CallType.VIDEO_CALL
                        ? MessagingRepository.getInstance().getChatHistory(phrendUser.getId())
                        : AudioCallRepository.getInstance().getCallInfo(phrendUser.getId()),
                Pair::create)
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.handleErrorsSingle(view))
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(
                        f -> onCallStatusChecked(phrendUser, callType, f),
                        Throwable::printStackTrace
                );
        disposables.add(disposable);
    }

    /* Private methods */

    private void showChatFirstMessage(CallContract.CallType callType) {
        final Context context = MelneviaApplication.getInstance().getApplicationContext();
        final String callTypeDesc = context.getString(callType == CallContract.CallType.VIDEO_CALL
                ? R.string.call_type_video : R.string.call_type_audio);
        view.showHint(context.getString(R.string.call_chat_first, callTypeDesc));
    }

    /**
     * The signature matches doOnSubscribe's consumer, and the disposable argument is not needed.
     */
    private void showLoading(final Disposable ignore) throws Exception {
        view.setLoadingDialogVisible(true);
    }

    private void hideLoading() throws Exception {
        view.setLoadingDialogVisible(false);
    }

    /**
     * Picks the message in this order: a public profile means the callee can't be reached, and a
     * completed profile asks for a private profile. Otherwise the user must complete the profile,
     * which is the only case that passes true.
     */
    private void showProfileRequirement(final Context context,
                                        final String callTypeDesc,
                                        final PhrendUser user) throws Exception {
        if (user.hasPublicProfile()) {
            view.showCallRequirement(context.getString(R.string.call_person_not_reachable),
                    false);
        } else if (user.hasProfileCompletedStatus()) {
            view.showCallRequirement(context.getString(R.string.call_private_profile_before_call, callTypeDesc),
                    false);
        } else {
            view.showCallRequirement(context.getString(R.string.call_complete_profile_before_call, callTypeDesc),
                    true);
        }
    }

    private void onCallStatusChecked(final PhrendUser phrendUser,
                                     final CallContract.CallType callType,
                                     final Pair<PhrendUser, ActionResponse> f) throws Exception {
        final PhrendUser user = f.first;
        final ActionResponse response = f.second;
        // Saves the freshly fetched current user before deciding, whatever the outcome.
        ProfileManager.getInstance().saveUserState(user);

        final ActionResponse.ResultCode responseCode = response.getResult();

        // SUCCESS and NOT_ONLINE_NOW both go on to the balance check, and REQUIRES_MESSAGE asks
        // the user to chat first. Any other code leads to the profile check.
        if (responseCode == ActionResponse.ResultCode.SUCCESS
                || responseCode == ActionResponse.ResultCode.NOT_ONLINE_NOW) {
            checkBalance(phrendUser, callType, user);
        } else if (responseCode == ActionResponse.ResultCode.REQUIRES_MESSAGE) {
            showChatFirstMessage(callType);
        } else {
            checkProfileBeforeCall(callType);
        }
    }

    private void checkBalance(final PhrendUser phrendUser,
                              final CallContract.CallType callType,
                              final PhrendUser user) {
        final float callPerMinute = phrendUser.getPhoneCallRate();
        Timber.v("phrendUser balance = %s", user.getAvailableBalance());
        Timber.v("phoneCallPerMinute = %s",  callPerMinute);
        // Parses the current user's balance string and compares it to the callee's per-minute
        // rate. Balance "2.50" against rate 1.99 proceeds, "1.00" against 1.99 falls through to
        // the dialog, and equal values proceed.
        if (Float.parseFloat(user.getAvailableBalance()) >= callPerMinute) {
            view.proceedWithCall(callType);
            return;
        }

        // Any card ever added, deleted ones included, selects the refill wording and refill
        // action. Otherwise the no-card wording and the claim-money action are used.
        final boolean isCreditCardAdded = ProfileManager.getInstance()
                .getCurrentUser()
                .getNumOfCardsWithDeleted() > 0;
        final Context context = MelneviaApplication.getInstance().getApplicationContext();
        final String msg;

        if(isCreditCardAdded) {
            msg = context.getString(callType == CallContract.CallType.AUDIO_CALL
                            ? R.string.lack_of_money_start_phone_call_dialog_text
                            : R.string.lack_of_money_start_video_call_dialog_text,
                    phrendUser.getName());
        } else {
            msg = context.getString(callType == CallContract.CallType.AUDIO_CALL
                            ? R.string.lack_of_money_phone_call_no_cc_dialog_text
                            : R.string.lack_of_money_video_call_no_cc_dialog_text,
                    phrendUser.getName());
        }

        view.showErrorDialog(msg, isCreditCardAdded
                ? R.string.lack_of_money_refill : R.string.dialog_claim_money);
    }

    private void checkProfileBeforeCall(final CallContract.CallType callType) {
        final Context context = MelneviaApplication.getInstance().getApplicationContext();
        // Uses the calls_type_* strings, not the call_type_* ones that showChatFirstMessage uses.
        final String callTypeDesc = context.getString(
                callType == CallContract.CallType.VIDEO_CALL ? R.string.calls_type_video : R.string.calls_type_audio);
        // Fetches the current user again and shows the requirement that matches its profile state;
        // errors are only printed.
        final Disposable disposable = ProfileManager.getInstance().fetchCurrentUser()
                .subscribe(
                        user -> showProfileRequirement(context, callTypeDesc, user),
                        Throwable::printStackTrace
                );
        disposables.add(disposable);
    }
}
