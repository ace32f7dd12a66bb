/*
 * File helpers for taking and picking photos. A picked URI is resolved to a file URI, which
 * getFileSize can then measure, and createImageFile supplies the file a camera capture writes
 * into.
 */
package com.melnevia.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.melnevia.MelneviaApplication;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * A file URI for the picked image: file URIs come back as they are, content URIs are looked
     * up in the media store. Null when the content has no file on disk.
     */
    public static Uri getFilePathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources skips closing a null cursor, and the check below handles a provider
        // that returns none.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // An empty result and a null path column both mean the content has no path on disk.
            if (cursor == null || !cursor.moveToFirst() || cursor.isNull(0)) {
                return null;
            }
            return Uri.fromFile(new File(cursor.getString(0)));
        }
    }

    /**
     * A new empty JPEG file in the app's pictures folder, for the camera to write into.
     */
    public static File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = MelneviaApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a random number before the suffix, so two files made in the same
        // second do not clash. If getExternalFilesDir returns null, the file goes to the default
        // temporary directory.
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }

    /**
     * Size in bytes of the file a file URI points to; 0 when it does not exist.
     */
    public static long getFileSize(Uri uri) {
        // Expects a file URI, such as one from getFilePathFromUri; a content URI's path names no
        // file, so it reads 0.
        return new File(uri.getPath()).length();
    }
}
