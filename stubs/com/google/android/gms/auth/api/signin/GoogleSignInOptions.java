// Stand-in for play-services-auth's GoogleSignInOptions (sign-in is not rebuilt here).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The options that a sign-in asks for: its scopes, account, flags, client id, hosted domain and
 * extensions.
 */
public class GoogleSignInOptions {
    /** The scope added when an id is requested. */
    public static final Scope zac = new Scope("openid");
    /** A games scope that zae supersedes. */
    public static final Scope zad = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope zae = new Scope("https://www.googleapis.com/auth/games");

    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<>(List.of(zad)), null, true, false, false, null, null, new HashMap<>(), null);

    public ArrayList<Scope> zag;
    public Account zah;
    public boolean zai;
    public boolean zaj;
    public boolean zak;
    public String zal;
    public String zam;
    public ArrayList<GoogleSignInOptionsExtensionParcelable> zan;
    public String zao;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean requestId,
            boolean includeProfile, boolean forceCodeForRefreshToken, String clientId, String hostedDomain,
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        zag = scopes;
        zah = account;
        zai = requestId;
        zaj = includeProfile;
        zak = forceCodeForRefreshToken;
        zal = clientId;
        zam = hostedDomain;
        zan = new ArrayList<>(extensions.values());
        zao = logSessionId;
    }

    /**
     * The extensions by their type.
     */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> zam(
            List<GoogleSignInOptionsExtensionParcelable> extensions) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
        for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
            map.put(extension.getType(), extension);
        }
        return map;
    }
}
