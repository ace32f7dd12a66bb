/*
 * Shows a MultiSelectionView in an undimmed dialog placed at a given screen point and reports the
 * final selection when the dialog closes. Callers set the items, listener, selection and anchor
 * through the setters before show, because onCreateDialog and onStart read those fields. The
 * listener is called from onDismiss with whatever the view holds at that moment.
 */
package com.melnevia.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnevia.R;
import com.melnevia.view.MultiSelectionView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiSelectionDialogFragment extends DialogFragment {

    public interface OnSelectionListener {
        void onSelectionChanged(Set<Integer> selection);
    }

    /**
     * setSelectedItems replaces null with an empty set.
     */
    private Set<Integer> selectedItems;
    private MultiSelectionView selectionView;
    private int anchorX;
    private int anchorY;
    /**
     * Passed to the view as its maximum number of selections, not used as an index.
     */
    private int selectedPosition;
    private List<Pair<Integer, String>> items;
    private OnSelectionListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        selectionView = new MultiSelectionView(getContext());
        selectionView.setBackgroundResource(R.drawable.choice_dialog_bg);

        selectionView.setSelected(selectedItems);
        selectionView.setItems(items);
        selectionView.setMaxSelections(selectedPosition);
        builder.setView(selectionView);
        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
    }

    public void setAnchor(int x, int y) {
        anchorX = x;
        anchorY = y;
    }

    public void setItems(List<Pair<Integer, String>> perks, OnSelectionListener listener) {
        this.items = perks;
        this.listener = listener;
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
    }


    public void setSelectedItems(Set<Integer> selectedItems) {
        this.selectedItems = (selectedItems == null) ? new HashSet<>() : selectedItems;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // Runs however the dialog closes, including cancellation by an outside touch, so the
            // selection is always reported.
            listener.onSelectionChanged(selectionView.getSelected());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //Fix position ---
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = anchorX;
        params.y = anchorY;
        // With top-start gravity, x and y are offsets from the screen's top-start corner, so the
        // dialog's corner lands on the anchor.
        params.gravity = Gravity.TOP | Gravity.START;
        getDialog().getWindow().setAttributes(params);
        // Removes the dim layer so the screen behind stays fully visible.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //No matter the parent activity is touchable or not, dismiss the dialog if touches outside.
        getDialog().setCanceledOnTouchOutside(true);
        // End fix position ---
    }
}
