// Stand-in for Firebase Analytics, which can't be had here: an instance on the application's context that records nothing.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // New each call, unlike Firebase's single instance.
        return new FirebaseAnalytics(context.getApplicationContext());
    }
}
