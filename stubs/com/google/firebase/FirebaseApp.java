// Stand-in for Firebase's FirebaseApp (not served here): initialization makes the one default app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    /**
     * Always gives an app here; Firebase returns null when no default options can be loaded from
     * resources.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
