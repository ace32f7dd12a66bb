/*
 * Shows a blocking loading indicator: a dialog holding the loading layout that neither the back
 * key nor an outside touch can close, so it stays until code dismisses it.
 */
package com.melnevia.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.melnevia.R;

public class LoadingDialogFragment extends MelneviaDialogFragment {

    public static final String TAG = "LoadingDialog";

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(R.layout.dialog_loading)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets only the layout's own content show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

}
