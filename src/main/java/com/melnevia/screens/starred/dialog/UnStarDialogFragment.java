/*
 * Confirmation dialog for un-starring one user. newInstance stores the StarredResponse in the
 * arguments bundle, onCreate reads it back, and onCreateDialog uses it to fill the title and a
 * gender-specific description, so onCreate must run before the dialog is built. The unstar button
 * marks the response unstarred and posts a CallListEmpty event on the default EventBus. Both
 * buttons save the "don't show again" checkbox before dismissing.
 */
package com.melnevia.screens.starred.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.model.Gender;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.dialog.MelneviaDialogFragment;
import com.melnevia.calls.results.CallListResult;
import com.melnevia.util.AppPrefs;

import org.greenrobot.eventbus.EventBus;

public class UnStarDialogFragment extends MelneviaDialogFragment {

    public static final String TAG = "UnstarDialogFragment";
    public static final String SHOW_UNSTAR_DIALOG_PREF = "show_unstar_dialog";
    /**
     * Key under which the user travels in the arguments bundle; it is stored as a Serializable so
     * it survives fragment recreation.
     */
    private static final String USER_TO_UNSTAR_PREF = "user_to_unstar";

    @BindView(R.id.dont_show_again_checkbox) AppCompatCheckBox mDontShowAgainCheckbox;
    @BindView(R.id.unstar_dialog_title) TextView mTitle;
    @BindView(R.id.unstar_dialog_secondary_label) TextView mSecondaryText;

    private StarredResponse user;

    /**
     * Picks the male or female wording resource and fills the user's name into it.
     */
    private String getUnstarDescription(boolean male, String userName) {
        return getString(male ? R.string.starred_by_me_dialog_unstar_description_male
                : R.string.starred_by_me_dialog_unstar_description_female, userName);
    }

    public static UnStarDialogFragment newInstance(StarredResponse user) {
        Bundle args = new Bundle();
        args.putSerializable(USER_TO_UNSTAR_PREF, user);

        UnStarDialogFragment fragment = new UnStarDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void saveDontShowAgainPreference() {
        AppPrefs.putBoolean2(MelneviaApplication.getInstance(), SHOW_UNSTAR_DIALOG_PREF,
                mDontShowAgainCheckbox.isChecked());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        View dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_fragment_unstar, null);
        ButterKnife.bind(this, dialogView);

        String userName = user.getUser().getName();
        // Any gender other than Gender.MAN gets the female description.
        boolean maleUser = user.getUser().getGender() == Gender.MAN;
        mTitle.setText(getString(R.string.starred_dialog_unstar_phrend, userName));
        mSecondaryText.setText(getUnstarDescription(maleUser, userName));

        return new AlertDialog.Builder(context, R.style.FixedWidthDialog)
                .setView(dialogView)
                .setOnDismissListener(this)
                .create();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only by newInstance; a fragment built any other way would have no
        // bundle here.
        user = (StarredResponse) getArguments().getSerializable(USER_TO_UNSTAR_PREF);
    }

    @OnClick(R.id.dont_show_again_label)
    void onDontShowAgainClicked() {
        // Lets taps on the text label flip the checkbox as if the box itself had been tapped.
        mDontShowAgainCheckbox.toggle();
    }

    @OnClick(R.id.unstar_dialog_unstar_btn)
    void onUnstarClicked() {
        // The flag is changed on the response object before it is posted, so subscribers receive
        // it already unstarred.
        user.setStarred(false);
        EventBus.getDefault().post(new CallListResult.CallListEmpty(user));
        // Stores the checkbox value as is under SHOW_UNSTAR_DIALOG_PREF, whichever button closes
        // the dialog.
        saveDontShowAgainPreference();
        dismiss();
    }

    @OnClick(R.id.unstar_dialog_nevermind_btn)
    void onNevermindClicked() {
        saveDontShowAgainPreference();
        dismiss();
    }
}
