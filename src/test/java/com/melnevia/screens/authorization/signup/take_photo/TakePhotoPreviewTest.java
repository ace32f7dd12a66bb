/*
 * Tests that TakePhotoPresenter enables the GIF preview only when slots 0, 1 and 2 all hold a
 * photo, and that a freshly added TakePhotoFragment starts with preview_gif disabled.
 */
package com.melnevia.screens.authorization.signup.take_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.melnevia.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The GIF preview opens only once all three photo slots are filled. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoPreviewTest {

    @Test
    public void previewOpensOnlyWithAllThreePhotos() {
        List<Boolean> enabled = new ArrayList<>();
        // Only setPreviewEnabled is recorded, once per savePhoto call.
        TakePhotoPresenter presenter = new TakePhotoPresenter(new TakePhotoContract.View2() {
            @Override public void onRetakeRequested() { }
            @Override public void showPhoto(Bitmap photo, int index) { }
            @Override public void setPreviewEnabled(boolean value) { enabled.add(value); }
            @Override public void popBackStackIfVisible() { }
            @Override public void showProgress(boolean show) { }
            @Override public void onPhotosSubmitted() { }
            @Override public void refresh() { }
        });
        // One small bitmap fills every slot; only which slots are filled matters.
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        presenter.savePhoto(photo, 0);
        // Saving slot 2 twice still counts as one slot. The fourth save, slot 1, completes 0–2 and
        // is the first to report true.
        presenter.savePhoto(photo, 2);
        presenter.savePhoto(photo, 2);
        presenter.savePhoto(photo, 1);

        assertEquals(List.of(false, false, false, true), enabled);
    }

    @Test
    public void screenOpensWithPreviewOff() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TakePhotoFragment.newInstance(true)).commitNow();

        assertFalse(activity.findViewById(R.id.preview_gif).isEnabled());
    }
}
