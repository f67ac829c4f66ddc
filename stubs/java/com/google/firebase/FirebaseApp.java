// Stand-in for Firebase: no Firebase service is served here. initializeApp only returns an app
// object so that the remote-config stand-in beside it can be used.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
