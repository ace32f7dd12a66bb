/*
 * Screen that shows one image for confirmation before it is shared into a chat. onCreate puts up a
 * confirmation fragment for the path in EXTRA_IMAGE_PATH; confirming returns that path under the
 * same key with RESULT_OK and closes. Back does not close the screen but opens the system image
 * picker; a picked image is resolved to a file path and shown in a fresh confirmation fragment,
 * while cancelling the picker finishes the activity. A picked image with no resolvable path leaves
 * the current fragment up and shows an error dialog in it.
 */
package com.melnevia.screens.chat.image_sharing_confirmation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import butterknife.ButterKnife;

import com.melnevia.R;
import com.melnevia.screens.base.BaseActivity;
import com.melnevia.util.FileUtils;

import timber.log.Timber;

public class ImageSharingConfirmationActivity extends BaseActivity {

    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    /**
     * Request code matched in onActivityResult for the picker started from onBackPressed.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    private ImageSharingConfirmationFragment confirmationFragment;

    @Override
    protected boolean shouldSetupNotifications() {
        return false;
    }

    private void showConfirmationFragment(String imagePath) {
        confirmationFragment = ImageSharingConfirmationFragment.newInstance(imagePath);
        confirmationFragment.setListener(new ImageSharingConfirmationFragment.ConfirmationListener() {

            @Override
            public void onConfirm(String imagePath) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancel() {
                // no op
            }
        });

        addFragment(confirmationFragment, R.id.fragment_container);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_IMAGE: {
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    Timber.i("selectedImage %s", selectedImage);
                    Uri filePathFromUri = FileUtils.getFilePathFromUri(this, selectedImage);

                    // The error dialog is shown only if the fragment is currently attached; either
                    // way the method returns without changing the screen.
                    if (filePathFromUri == null) {

                        if (confirmationFragment != null && confirmationFragment.isAdded()) {
                            confirmationFragment.showErrorDialog(getString(R.string.chat_image_file_path_not_found_error));
                        }

                        return;
                    }

                    showConfirmationFragment(filePathFromUri.getPath());
                } else if (resultCode == RESULT_CANCELED) {
                    // Cancelling the picker closes this screen without setting a result.
                    finish();
                }

                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the activity directly.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_fragment);
        ButterKnife.bind(this);
        showConfirmationFragment(getIntent()
                .getStringExtra(EXTRA_IMAGE_PATH));
    }

    @Override
    protected void onPause() {
        // Zero for both animation resources turns off the transition animation when the screen
        // leaves.
        overridePendingTransition(0, 0);
        super.onPause();
    }
}
