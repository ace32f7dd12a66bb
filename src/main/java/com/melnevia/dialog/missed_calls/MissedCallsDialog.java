/*
 * Dialog that lists missed calls and opens the chat for the one tapped. newInstance stores the
 * calls in the fragment arguments, so they come back when the framework re-creates the fragment.
 * onCreateDialog reads them back, binds the layout, sets a singular or plural subtitle and wires a
 * MissedCallsAdapter whose row taps call openChat. Both opening a chat and pressing close dismiss
 * the dialog.
 */
package com.melnevia.dialog.missed_calls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.dialog.MelneviaDialogFragment;
import com.melnevia.screens.chat.single_chat.SingleChatActivity;
import com.melnevia.storage.realm.MissedCall;
import com.melnevia.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MissedCallsDialog extends MelneviaDialogFragment {
    private static final String ARG_MISSED_CALLS_KEY = "ARG_MISSED_CALLS";

    @BindView(R.id.missed_calls_recycler_view)
    RecyclerView mMissedCallsRecyclerView;
    @BindView(R.id.missed_calls_subtitle)
    TextView mSubtitleTextView;

    public static MissedCallsDialog newInstance(List<MissedCall> calls) {
        final MissedCallsDialog fragment = new MissedCallsDialog();
        final Bundle args = new Bundle();
        // Copying into an ArrayList gives a Serializable list whatever List type the caller
        // passed; the MissedCall elements must be Serializable too.
        args.putSerializable(ARG_MISSED_CALLS_KEY, new ArrayList<>(calls));
        fragment.setArguments(args);

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        final View root = getActivity().getLayoutInflater().inflate(R.layout.dialog_missed_calls, null);
        // Must run before the subtitle and recycler view fields are used below.
        ButterKnife.bind(this, root);
        builder.setView(root);

        final List<MissedCall> missedCalls = (List<MissedCall>) getArguments().getSerializable(ARG_MISSED_CALLS_KEY);

        // One call takes the singular subtitle and two or more take the plural; an empty list also
        // gets the singular.
        mSubtitleTextView.setText(missedCalls.size() > 1 ? R.string.missed_calls_subtitle : R.string.missed_call_subtitle);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps the last calls in view and pins a short list to the bottom
        // of the recycler view.
        layoutManager.setStackFromEnd(true);
        mMissedCallsRecyclerView.setLayoutManager(layoutManager);

        final MissedCallsAdapter adapter = new MissedCallsAdapter(getActivity(), missedCalls);

        adapter.setOnItemClickListener(position -> MissedCallsDialog.this.openChat(missedCalls, position));
        mMissedCallsRecyclerView.setAdapter(adapter);

        return builder.create();
    }

    private void openChat(List missedCalls, int position) {
        // A null entry is only logged; the chat is still started with it.
        if (missedCalls.get(position) == null)
            LogUtils.logInfo(MissedCallsDialog.class, "Missed call is null in MissedCallsDialog");
        SingleChatActivity.start(getContext(), (MissedCall) missedCalls.get(position));

        dismiss();
    }

    @OnClick(R.id.missed_calls_dialog_close_btn)
    void onCloseClicked() {
        dismiss();
    }
}
