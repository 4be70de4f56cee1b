// Stand-in for play-services-auth's sign-in options extension (sign-in is not rebuilt here).
package com.google.android.gms.auth.api.signin.internal;

/**
 * An extension of the sign-in options, known by its type.
 */
public class GoogleSignInOptionsExtensionParcelable {
    public int type;

    public int getType() {
        return type;
    }
}
