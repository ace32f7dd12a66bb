/*
 * Requests CALL_PHONE for a fragment and dials a stored number once it is granted. Callers set the
 * number, call requestCallPermission, and forward the fragment's permission results to
 * onRequestPermissionsResult. On a grant it dials. On a denial the system will no longer ask
 * about, it shows a snackbar linking to app settings.
 */
package com.melnevia.screens.calls.audio;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.util.PhoneUtils;
import com.melnevia.util.UrlOpener;

public class CallPermissionHelper {

    /**
     * Lets onRequestPermissionsResult ignore results from the fragment's other permission
     * requests.
     */
    private static final int REQUEST_CODE = 31;

    private final Fragment fragment;

    private String phoneNumber;

    public CallPermissionHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    private void showPermissionDeniedSnackbar() {
        View view = fragment.getView();
        // No snackbar can be shown before the fragment has a view or after it is gone.
        if (view == null) {
            return;
        }
        Snackbar.make(view, R.string.audio_call_permission_not_granted, Snackbar.LENGTH_LONG)
                .setAction(R.string.permission_settings, v -> {
                    UrlOpener.openAppSettings(view.getContext());
                    Toast.makeText(MelneviaApplication.getInstance(), R.string.audio_call_permission_hint, Toast.LENGTH_LONG).show();
                })
                .setDuration(4_000)
                .show();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An interrupted request delivers empty arrays and is ignored. Only the first result is
        // read because exactly one permission is requested.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhoneUtils.callNumber(fragment.getContext(), phoneNumber);
            } else {
                // A false rationale after a denial means "don't ask again" was chosen, so only the
                // settings screen can grant it now.
                if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    //permission denied indefinitely
                    showPermissionDeniedSnackbar();
                }
            }
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void requestCallPermission() {
        fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);

    }
}
