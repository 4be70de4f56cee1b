// Stand-in for play-services-auth's sign-in Intent helper (sign-in is not rebuilt here).
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.logging.Logger;

/**
 * Builds the sign-in Intent for a set of options.
 */
public class zbm {
    public static final Logger zba = new Logger("GoogleSignInCommon", "[GoogleSignInCommon]");

    /** The sign-in Intent, carrying the scope URIs of the options as the extra "scopes". */
    public static Intent zbc(Context context, GoogleSignInOptions options) {
        String[] scopes = options.zag.stream().map(Scope::getScopeUri).toArray(String[]::new);
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("scopes", scopes);
    }
}
