/*
 * Shows a confirmation dialog before messaging a user, where the user arrives as either a
 * StarredResponse or a PhrendUser stored under one argument key. The layout is bound with
 * ButterKnife in onCreateDialog, so the checkbox field and the click handlers only work after that
 * call. Both buttons save the checkbox state to the "hide_hold_on_dialog" preference and then
 * dismiss. The message button first routes on the argument's runtime type: a StarredResponse opens
 * SingleChatActivity by slug, and a PhrendUser replaces the host activity's fragment_container
 * with a QuickMessageFragment.
 */
package com.melnevia.screens.chat.single_chat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.dialog.MelneviaDialogFragment;
import com.melnevia.screens.chat.quick_message.QuickMessageFragment;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.LogUtils;

import java.io.Serializable;

@SuppressWarnings("ConstantConditions")
public class HoldOnDialogFragment extends MelneviaDialogFragment {

    public static final String TAG = "HoldOnDialogFragment";

    /**
     * Both factories share this one key, so onMessageAnywayClicked tells the two user kinds apart
     * with instanceof rather than by key.
     */
    private static final String USER_EXTRA_KEY = "hold_on_dialog_user_extra";

    @BindView(R.id.dont_show_again_checkbox)
    AppCompatCheckBox mDontShowAgainCheckbox;

    /**
     * The user goes into the arguments Bundle, which the framework restores when it recreates the
     * fragment; a plain field would be lost.
     */
    public static HoldOnDialogFragment newInstanceForContactUser(@NonNull PhrendUser phrendUser) {
        Bundle args = new Bundle();
        HoldOnDialogFragment fragment = new HoldOnDialogFragment();
        args.putSerializable(USER_EXTRA_KEY, phrendUser);
        fragment.setArguments(args);
        return fragment;
    }

    public static HoldOnDialogFragment newInstanceForChatUser(@NonNull StarredResponse chatUser) {
        Bundle args = new Bundle();
        HoldOnDialogFragment fragment = new HoldOnDialogFragment();
        args.putSerializable(USER_EXTRA_KEY, chatUser);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This runs on every button press and writes whatever the checkbox shows at that moment, so an
     * unchecked box writes false and replaces an earlier true.
     */
    private void saveHideHoldOnPreference() {
        boolean hideAgain = mDontShowAgainCheckbox.isChecked();
        AppPrefs.putBoolean2(MelneviaApplication.getInstance(), "hide_hold_on_dialog", hideAgain);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        // The parent is null because AlertDialog supplies the container through setView below.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_chat_hold_on, null);
        // Until this bind, mDontShowAgainCheckbox is null and none of the @OnClick handlers are
        // attached.
        ButterKnife.bind(this, layout);
        return new AlertDialog.Builder(context)
                .setView(layout)
                .setOnDismissListener(this)
                .create();
    }

    @OnClick(R.id.dont_show_again_label)
    void onDontShowAgainClicked() {
        // Tapping the label text toggles the box, so it behaves the same as tapping the checkbox
        // itself.
        mDontShowAgainCheckbox.toggle();
    }

    @OnClick(R.id.chat_dialog_hold_on_nevermind_btn)
    void onNevermindClicked() {
        saveHideHoldOnPreference();
        dismiss();
    }

    @OnClick(R.id.chat_dialog_hold_on_message_btn)
    void onMessageAnywayClicked() {
        // If the argument is neither type, neither branch runs, but the preference is still saved
        // and the dialog still dismisses.
        Serializable user = getArguments().getSerializable(USER_EXTRA_KEY);

        if (user instanceof StarredResponse) {
            StarredResponse chatUser = ((StarredResponse) user);

            // A null slug is only logged here; the activity is still started with that value.
            if(chatUser.getUser().getSlug() == null)
                LogUtils.logInfo(HoldOnDialogFragment.class, "User slug is null in HoldOnDialogFragment");

            SingleChatActivity.startWithChatId(getContext(),chatUser.getUser().getSlug());

        } else if (user instanceof PhrendUser) {

            FragmentManager fragmentManager  = getActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.fragment_container, QuickMessageFragment.newInstance((PhrendUser) user), "QuickMessageFragment")
                    .addToBackStack(null)
                    .commit();
            // Forces the queued replace to run now instead of later, so the QuickMessageFragment
            // is already in place when this dialog dismisses below.
            fragmentManager.executePendingTransactions();
        }

        saveHideHoldOnPreference();
        dismiss();
    }
}
