// Stand-in for play-services-auth's GoogleSignInClient (sign-in is not rebuilt here).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

/**
 * The sign-in client of one activity and its options.
 */
public class GoogleSignInClient {
    public Activity activity;
    public GoogleSignInOptions options;
    /** Which sign-in implementation the device offers, as zba() gives it; 4 is the plain Intent. */
    public int signInImplementation = 4;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    public int zba() {
        return signInImplementation;
    }
}
