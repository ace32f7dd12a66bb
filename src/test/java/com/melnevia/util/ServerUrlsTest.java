/*
 * Uses the real application under Robolectric to check two things. ServerUrls stores an override
 * server URL and falls back to the prod_url resource when the stored value is empty. A camera
 * image file from FileUtils can be shared through the app's FileProvider.
 */
package com.melnevia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerUrlsTest {

    @Test
    public void emptyStoredUrlFallsBackToProd() {
        String prod = MelneviaApplication.getInstance().getString(R.string.prod_url);
        ServerUrls.setServerUrl("http://localhost:9999/");
        assertEquals("http://localhost:9999/", ServerUrls.getServerUrl());
        assertFalse(ServerUrls.isProdServer());

        // An empty string clears the override, so getServerUrl returns prod_url again and
        // isProdServer becomes true.
        ServerUrls.setServerUrl("");
        assertEquals(prod, ServerUrls.getServerUrl());
        assertTrue(ServerUrls.isProdServer());
    }

    @Test
    public void fileProviderSharesTheCameraImageFile() throws IOException {
        MelneviaApplication app = MelneviaApplication.getInstance();
        File image = FileUtils.createImageFile();
        // The authority is the package name plus .provider. It must match a provider declared for
        // the app, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", image);
        // The pictures segment is the name the provider's path configuration gives to the folder
        // that holds this image.
        assertEquals("content://com.melnevia.provider/pictures/" + image.getName(), uri.toString());
    }
}
