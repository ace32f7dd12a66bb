/*
 * Shows a prompt about an incomplete profile that cannot be cancelled; its texts and action depend
 * on an IncompleteProfileDismissKey passed in the arguments. The key is read in onCreate and the
 * layout is bound in onCreateDialog. On each onStart the current user is fetched, so the title,
 * description and action label can be chosen from the key and the user's gender. The action button
 * posts a navigation event on the default EventBus for some keys and then closes; the no-thanks
 * button stores a true flag under the key's preferences key and then closes.
 */
package com.melnevia.dialog.incompleteprofile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.dialog.MelneviaDialogFragment;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.event.NavigationEvent;
import com.melnevia.model.Gender;
import com.melnevia.util.AppPrefs;

import org.greenrobot.eventbus.EventBus;

public class InCompletedProfileDialogFragment extends MelneviaDialogFragment {

    public static final String TAG = "InCompletedProfileDialogFragment";

    /**
     * Bundle key for the dismiss key; newInstance writes it and onCreate reads it.
     */
    private static final String ARG_PROFILE_TYPE = "in_completed_profile_type";

    @BindView(R.id.incomplete_profile_dialog_title)
    TextView mTitle;

    @BindView(R.id.incomplete_profile_dialog_description)
    TextView mDescription;

    @BindView(R.id.incomplete_profile_action_btn)
    TextView mActionBtn;

    /**
     * Set in onCreate. Every click and bind method switches on it, so a null key makes those
     * switches throw a NullPointerException.
     */
    private IncompleteProfileDismissKey type;

    public static InCompletedProfileDialogFragment newInstance(IncompleteProfileDismissKey type) {
        InCompletedProfileDialogFragment fragment = new InCompletedProfileDialogFragment();
        Bundle bundle = new Bundle();
        // The enum key is stored as a Serializable, so it survives fragment recreation along with
        // the arguments.
        bundle.putSerializable(ARG_PROFILE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_incomplete, null);
        ButterKnife.bind(this, view);
        // setOnDismissListener(this) requires MelneviaDialogFragment to implement OnDismissListener.
        return new AlertDialog.Builder(context).setView(view)
                .setOnDismissListener(this)
                .setCancelable(false)
                .create();
    }

    @OnClick(R.id.incomplete_profile_action_btn)
    void onActionClicked(){
        // COMPLETE_INFO and MAKE_PUBLIC both post SupportOpenedEvent, and GIF_BOOTH posts
        // ChatOpenedEvent. Any other key posts nothing, and every path then dismisses.
        switch (type){
            case COMPLETE_INFO:
            case MAKE_PUBLIC:
                EventBus.getDefault().post(new NavigationEvent.SupportOpenedEvent());
                break;
            case GIF_BOOTH:
                EventBus.getDefault().post(new NavigationEvent.ChatOpenedEvent());
                break;
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before onCreateDialog runs, so type is set before any binding or click.
        this.type = (IncompleteProfileDismissKey) getArguments().getSerializable(ARG_PROFILE_TYPE);
    }

    @OnClick(R.id.incomplete_profile_no_thanks_btn)
    void onNoThanksClicked(){
        // Stores true under the key's own preferences key, so each key keeps a separate dismissal
        // flag.
        AppPrefs.putBoolean(getContext(),type.getPreferencesKey(),true);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set in onStart because the dialog exists only after onCreateDialog. Together with
        // setCancelable(false), this keeps the prompt open until a button is pressed.
        getDialog().setCanceledOnTouchOutside(false);

        // The texts stay as in the layout until the user arrives; a fetch error is only printed.
        ProfileManager.getInstance().fetchCurrentUser()
                .subscribe(this::applyProfile,Throwable::printStackTrace);
    }

    private void applyProfile(PhrendUser user) throws Exception {
        Gender gender = user.getGender();
        bindTitle(gender);
        bindDescription(gender);
        bindActionText();
    }

    /**
     * Example: GIF_BOOTH with Gender.WOMAN picks the GIF female title, while GIF_BOOTH with any
     * other gender falls back to the general title, as does every key other than MAKE_PUBLIC.
     */
    private void bindTitle(Gender gender) {
        int resId;
        switch (type){
            case MAKE_PUBLIC:
                resId = R.string.in_completed_profile_public_title;
                break;
            case GIF_BOOTH:
                resId = gender == Gender.WOMAN ?
                        R.string.in_completed_profile_gif_female_title :
                        R.string.in_completed_profile_title;
                break;
            default:
                resId = R.string.in_completed_profile_title;
        }
        mTitle.setText(resId);
    }

    /**
     * Unlike the title, GIF_BOOTH has separate female and male descriptions, and any gender other
     * than WOMAN gets the male one.
     */
    private void bindDescription(Gender gender) {
        int resId;
        switch (type){
            case MAKE_PUBLIC:
                resId = R.string.in_completed_profile_public_description;
                break;
            case GIF_BOOTH:
                resId = gender == Gender.WOMAN ?
                        R.string.in_completed_profile_gif_female_description :
                        R.string.in_completed_profile_gif_male_description;
                break;
            default:
                resId = R.string.in_completed_profile_description;
        }
        mDescription.setText(resId);
    }

    /**
     * Depends only on the key, never on gender.
     */
    private void bindActionText() {
        int resId;
        switch (type){
            case MAKE_PUBLIC:
                resId = R.string.in_completed_profile_make_public;
                break;
            case GIF_BOOTH:
                resId = R.string.in_completed_profile_add_gif;
                break;
            default:
                resId = R.string.in_completed_profile_pimp_profile;
        }
        mActionBtn.setText(resId);
    }
}
