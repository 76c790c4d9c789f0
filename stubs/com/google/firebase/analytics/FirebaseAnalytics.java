// Stand-in for Firebase Analytics, which can't be had here: one instance that records nothing.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    // Called from a field initializer, before the Activity has its context: it must not touch the context
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
