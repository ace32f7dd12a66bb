/*
 * Shows a to-do list of three profile tasks (GIF booth, greeting and personal quiz), each marked
 * done or not by a boolean passed in the arguments. onCreate reads the flags, onCreateDialog binds
 * the layout, and onStart highlights the rows still to do. Tapping an unfinished row posts a
 * navigation event on the default EventBus and closes the dialog, while tapping a finished row
 * does nothing. The action button only closes the dialog; the no-thanks button also stores a fixed
 * preferences flag.
 */
package com.melnevia.dialog.incompleteprofile;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.dialog.MelneviaDialogFragment;
import com.melnevia.event.NavigationEvent;
import com.melnevia.util.AppPrefs;

import org.greenrobot.eventbus.EventBus;

public class InCompletedProfileToDoListDialogFragment extends MelneviaDialogFragment {

    public static final String TAG = "InCompletedProfileToDoListDialogFragment";

    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    private static final String KEY_GIF_SETUP = "ARG_IS_GIF_SETUP";
    private static final String KEY_GREETING_PRESENT = "ARG_IS_GREETING_PRESENT";
    private static final String KEY_QUIZ_COMPLETED = "ARG_IS_QUIZ_COMPLETED";

    @BindView(R.id.todo_list_gif_booth)
    TextView mGifBoothTextView;

    @BindView(R.id.todo_list_greeting)
    TextView mGreetingTextView;

    @BindView(R.id.todo_list_personal_quiz)
    TextView mQuizTextView;

    /**
     * Resolved once at bind time and applied to the rows still to do.
     */
    @BindColor(R.color.medium_pink)
    int mUncompletedColor;

    private boolean isGifSetup;
    private boolean isGreetingPresent;
    private boolean isQuizCompleted;

    public static InCompletedProfileToDoListDialogFragment newInstance(boolean isGifSetup,
                                                                       boolean isGreetingPresent,
                                                                       boolean isQuizCompleted) {
        InCompletedProfileToDoListDialogFragment fragment = new InCompletedProfileToDoListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_GIF_SETUP, isGifSetup);
        bundle.putBoolean(KEY_GREETING_PRESENT, isGreetingPresent);
        bundle.putBoolean(KEY_QUIZ_COMPLETED, isQuizCompleted);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only rows whose flag is false change, so finished rows keep the layout's styling. Example:
     * with isGifSetup true, isGreetingPresent false and isQuizCompleted false, the greeting and
     * quiz rows turn pink and each gets the left and right drawables.
     */
    private void highlightUncompleted() {
        Drawable drawableLeft = ContextCompat.getDrawable(getActivity(), R.drawable.stroke_16);
        Drawable drawableRight = ContextCompat.getDrawable(getActivity(), R.drawable.fill_2);

        if (!isGifSetup) {
            mGifBoothTextView.setTextColor(mUncompletedColor);
            mGifBoothTextView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
        }

        if (!isGreetingPresent) {
            mGreetingTextView.setTextColor(mUncompletedColor);
            mGreetingTextView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
        }

        if (!isQuizCompleted) {
            mQuizTextView.setTextColor(mUncompletedColor);
            mQuizTextView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_todo_list, null);
        ButterKnife.bind(this, view);
        // Unlike the incomplete-profile prompt, this dialog keeps the default cancelable
        // behaviour.
        return new AlertDialog.Builder(context).setView(view).create();
    }

    @OnClick(R.id.todo_list_action_btn)
    void onActionClicked(){
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBoolean defaults to false when a key is missing, so arguments without these keys mark
        // every task as not done and highlighted.
        this.isGifSetup = getArguments().getBoolean(KEY_GIF_SETUP);
        this.isGreetingPresent = getArguments().getBoolean(KEY_GREETING_PRESENT);
        this.isQuizCompleted = getArguments().getBoolean(KEY_QUIZ_COMPLETED);
    }

    @OnClick(R.id.todo_list_gif_booth)
    void onGifBoothClicked(){
        // A finished task's row is inert: no event is posted and the dialog stays open.
        if (isGifSetup) {
            return;
        }
        EventBus.getDefault().post(new NavigationEvent.ChatOpenedEvent());
        dismiss();
    }

    @OnClick(R.id.todo_list_greeting)
    void onGreetingClicked(){
        if (isGreetingPresent) {
            return;
        }
        // The greeting row navigates through WalletOpenedEvent.
        EventBus.getDefault().post(new NavigationEvent.WalletOpenedEvent());
        dismiss();
    }

    @OnClick(R.id.todo_list_no_thanks_btn)
    void onNoThanksClicked(){
        // This preferences key is fixed, unlike the per-key flag in
        // InCompletedProfileDialogFragment.
        AppPrefs.putBoolean(getContext(), "PREF_INCOMPLETE_PROFILE_TODO_LIST_DISMISS", true);
        dismiss();
    }

    @OnClick(R.id.todo_list_personal_quiz)
    void onPersonalQuizClicked(){
        if (isQuizCompleted) {
            return;
        }
        // The quiz row navigates through BrowseOpenedEvent.
        EventBus.getDefault().post(new NavigationEvent.BrowseOpenedEvent());
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateDialog has bound the views, so the fields are set; it runs again on
        // every start.
        highlightUncompleted();
    }
}
