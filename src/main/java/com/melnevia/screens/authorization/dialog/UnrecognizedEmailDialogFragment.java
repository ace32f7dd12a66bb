/*
 * Shows a two-button dialog for an email with no account. Back closes it; sign up opens the
 * sign-up screen with an undefined profile status and then closes it. The layout is inflated by
 * hand and bound with ButterKnife before being set on an AlertDialog, and the fragment receives
 * the dismiss event.
 */
package com.melnevia.screens.authorization.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.model.profile.ProfileStatus;
import com.melnevia.dialog.MelneviaDialogFragment;
import com.melnevia.screens.authorization.signup.SignUpActivity;

public class UnrecognizedEmailDialogFragment extends MelneviaDialogFragment {

    public static UnrecognizedEmailDialogFragment newInstance() {
        return new UnrecognizedEmailDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the AlertDialog supplies the container.
        final View view = inflater.inflate(R.layout.dialog_fragment_unknown_email, null);
        ButterKnife.bind(this, view);
        return new AlertDialog.Builder(context)
                .setView(view)
                .setOnDismissListener(this)
                .create();
    }

    @OnClick(R.id.unknown_email_back_btn)
    void onBackClicked() {
        dismiss();
    }

    @OnClick(R.id.unknown_email_sign_up_btn)
    void onSignUpClicked() {
        // Launched before dismiss, while getActivity() still returns the host.
        SignUpActivity.start(getActivity(), ProfileStatus.UNDEFINED, false);
        dismiss();
    }
}
