/*
 * Dialog shown when the server reports the phone number as already in use, offering to try again
 * or log out. Try again only dismisses the dialog. Log out unregisters the device's push token,
 * runs the session manager's task, then opens the welcome screen and logs out of the profile; a
 * loading dialog appears on subscription and both dialogs close when the chain ends either way.
 * The work is disposed in onStop().
 */
package com.melnevia.screens.authorization.signup.connect_phone;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
import com.melnevia.dialog.LoadingDialogFragment;
import com.melnevia.dialog.MelneviaDialogFragment;
import com.melnevia.fcm.FcmRegistrar;
import com.melnevia.screens.welcome.WelcomeActivity;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import io.reactivex.Completable;
import timber.log.Timber;

public class PhoneInUseDialogFragment extends MelneviaDialogFragment {

    /**
     * A single instance is reused on every logout attempt.
     */
    private final LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    private Disposable subscription;

    /**
     * Only network failures (IOException) are shown to the user; other errors are just printed.
     */
    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof IOException) {
            Toast.makeText(getContext(), R.string.you_are_offline, Toast.LENGTH_LONG)
                 .show();
        }
    }

    private void showLoadingDialog(Disposable disposable) throws Exception {
        loadingDialog.show(getFragmentManager(), null);
    }

    /**
     * Runs from doAfterTerminate, so on both success and error the loading dialog and this dialog
     * close.
     */
    private void dismissLoadingDialog() throws Exception {
        loadingDialog.dismiss();
        dismiss();
    }

    public static PhoneInUseDialogFragment newInstance() {
        return new PhoneInUseDialogFragment();
    }

    /**
     * Opens the welcome screen first and logs out after; with no context it logs a warning and
     * does neither.
     */
    private void goToWelcome() {
        Context context = getContext();
        if (context == null) {
            Timber.w("Context null!");
            return;
        }

        WelcomeActivity.start(context);
        ProfileManager.getInstance()
                      .logout();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        View view = LayoutInflater.from(context)
                                  .inflate(R.layout.dialog_fragment_phone_in_use, null);
        ButterKnife.bind(this, view);
        // This fragment is the dismiss listener, so the dialog closing is passed back to the
        // fragment.
        return new androidx.appcompat.app.AlertDialog.Builder(context).setView(view)
                                                                      .setOnDismissListener(this)
                                                                      .create();
    }

    @OnClick(R.id.phone_in_use_logout)
    void onLogoutClicked() {
        Completable gifRemovalTask = SessionManager.getInstance()
                                               .getSubscriptions();
        // onErrorComplete lets a failed token unregistration still go on to gifRemovalTask; errors
        // from that task reach handleError() instead of goToWelcome().
        subscription = ProfileManager.getInstance()
                                     .observeDeviceToken()
                                     .flatMapCompletable((token) -> FcmRegistrar.getInstance().unregister(token))
                                     .onErrorComplete()
                                     .concatWith(gifRemovalTask)
                                     .compose(RxTransformers.applySchedulersCompletable())
                                     .doOnSubscribe((disposable) -> showLoadingDialog(disposable))
                                     .doAfterTerminate(() -> dismissLoadingDialog())
                                     .subscribe(() -> goToWelcome(), (throwable -> handleError(throwable)));
    }

    @Override
    public void onPause() {
        // Closes the loading dialog when this one pauses, so it is not left showing over the next
        // screen.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Disposing here stops the chain, so after onStop() neither goToWelcome() nor
        // handleError() runs.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onStop();
    }

    @OnClick(R.id.phone_in_use_try_again)
    void onTryAgainClicked() {
        dismiss();
    }
}
