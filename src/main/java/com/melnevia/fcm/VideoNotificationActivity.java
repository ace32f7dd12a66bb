/*
 * Activity that only calls finish in onCreate, without reading its intent or showing any content.
 */
package com.melnevia.fcm;

import android.app.Activity;
import android.os.Bundle;

public class VideoNotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finish();
    }
}
