/*
 * Lets the user edit a free-text note in a dialog and hands the result to a SaveListener. The
 * starting note travels in the fragment arguments and is copied into the text field once, on the
 * first start after a fresh creation. Cancel and save both dismiss, and save first passes along
 * the field's current text.
 */
package com.melnevia.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;

public class EditPhrendNoteDialog extends DialogFragment {
    private static final String NOTE_ARG_KEY = "ARG_PHREND_NOTE";

    /**
     * Instances must come from here, since onStart reads the note from the arguments without a
     * null check.
     */
    public static EditPhrendNoteDialog newInstance(String note) {
        EditPhrendNoteDialog dialog = new EditPhrendNoteDialog();

        Bundle args = new Bundle();
        args.putString(NOTE_ARG_KEY, note);
        dialog.setArguments(args);

        return dialog;
    }

    public interface SaveListener {
        void onSave(String note);
    }

    @BindView(R.id.edit_note_body) EditText mNoteEditText;

    private SaveListener saveListener;

    /**
     * True only when the dialog was created without saved state; onStart clears it after the
     * single fill.
     */
    private boolean mFillFromArgs;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_edit_phrend_note, null);
        ButterKnife.bind(this, view);
        // When saved state exists the dialog is being restored, so the field's restored content is
        // kept instead of the argument.
        mFillFromArgs = savedInstanceState == null;
        builder.setView(view);

        return builder.create();
    }

    public EditPhrendNoteDialog setSaveListener(SaveListener listener) {
        saveListener = listener;
        return this;
    }

    @OnClick(R.id.edit_note_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.edit_note_save)
    void onSaveClicked() {
        if (saveListener != null) {
            // Reads the field at click time, so the listener gets whatever is typed, including an
            // empty string.
            saveListener.onSave(mNoteEditText.getText().toString());
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fills the field from the argument text only on the first start, so text the user has
        // typed is kept when the dialog becomes visible again.
        if (!mFillFromArgs) {
            return;
        }
        mFillFromArgs = false;
        Bundle args = getArguments();
        String note = args.getString(NOTE_ARG_KEY);

        mNoteEditText.setText(note);
        // A null note leaves the field empty. For a non-empty one the cursor moves to the end; for
        // example, "buy milk" puts it at position 8.
        if (!TextUtils.isEmpty(note)) {
            mNoteEditText.setSelection(note.length());
        }
    }
}
