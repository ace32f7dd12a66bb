/*
 * Shows a list of text choices in an undimmed dialog placed at a screen point, highlighting one
 * choice and reporting the one that is tapped. The chainable setters store the items, listener,
 * highlighted index and anchor for onCreateDialog and onStart to read, so they must be called
 * before show. A tap passes the choice's list position to the listener and then closes the dialog.
 */
package com.melnevia.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnevia.R;

import java.util.List;

public class SingleChoiceDialogFragment extends DialogFragment {

    /**
     * -1 matches no list position, so by default no choice is highlighted.
     */
    private int selectedIndex = -1;
    private LinearLayout itemContainer;
    private int anchorX;
    private int anchorY;
    private DialogInterface.OnClickListener clickListener;
    private List<Pair<Integer, String>> items;

    /**
     * i is the position in items, not the id from the pair. For items [(10,"A"),(20,"B")], tapping
     * "B" reports 1.
     */
    private void onItemClicked(int i, View v) {
        if (clickListener != null) {
            clickListener.onClick(getDialog(), i);
        }
        dismiss();
    }

    private void populateItems() {
        // A dialog recreated after a rotation has lost its items and listener, so it closes
        // instead of showing no choices.
        if (items == null) {
            dismiss();
            return;
        }
        Typeface bold = ResourcesCompat.getFont(getActivity(), R.font.poppins_medium);
        for (int i = 0; i < items.size(); i++) {
            TextView tv = new TextView(getActivity());
            tv.setTypeface(bold);
            // Each view's id is the pair's first value, and its text is the second.
            tv.setId(items.get(i).first);
            tv.setText(items.get(i).second);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // setPadding takes pixels, so this spacing does not scale with screen density.
            tv.setPadding(0, 7, 7, 7);

            // For example, setCheckedItem(1) with three items gives the second one the medium_pink
            // color and the other two black.
            if (i == selectedIndex) {
                tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.medium_pink));
            } else {
                tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }
            itemContainer.addView(tv);
            // A copy of i for the click lambda to capture, because the loop variable itself keeps
            // changing.
            int index = i;
            tv.setOnClickListener(v -> onItemClicked(index, v));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_single_choice, null);
        builder.setView(v);
        itemContainer = v.findViewById(R.id.item_container);

        populateItems();

        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment without checking for an existing one under the same tag.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
    }

    public SingleChoiceDialogFragment setPosition(int x, int y) {
        anchorX = x;
        anchorY = y;
        return this;
    }

    public SingleChoiceDialogFragment setOptions(List<Pair<Integer, String>> items, DialogInterface.OnClickListener l) {
        this.items = items;
        clickListener = l;
        return this;
    }

    public SingleChoiceDialogFragment setCheckedItem(int index) {
        selectedIndex = index;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        //Fix position ---
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = anchorX;
        params.y = anchorY;
        // Top-left gravity makes x and y offsets from the screen's top-left corner.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //No matter the parent activity is touchable or not, dismiss the dialog if touches outside.
        getDialog().setCanceledOnTouchOutside(true);
        // End fix position ---
    }
}
