/*
 * Wraps Google sign-in and Play Games leaderboard and achievement access for one activity. The
 * constructor copies the default games sign-in options into a new options object and builds a
 * sign-in client from it. signIn launches the sign-in intent with request code RC_SIGN_IN, and
 * onConnected, given the signed-in account, creates the leaderboards and achievements clients.
 * showLeaderboard and submitLeaderboardScore use the leaderboards client while it is non-null and
 * call signIn otherwise, so onConnected must run before scores are sent or leaderboards shown. A
 * leaderboard failure clears the client, which sends the next call back to signIn.
 */
package com.zalnetix.Minesweeper;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.zbm;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class PlayGameManager {
    /**
     * Request code for the sign-in intent; it has package visibility, unlike the private
     * leaderboard code.
     */
    static final int RC_SIGN_IN = 9001;
    private static final int RC_LEADERBOARD_UI = 9004;

    public AppCompatActivity activity;
    public GoogleSignInClient mGoogleSignInClient = null;

    /**
     * Null until onConnected runs; leaderboard failures and SignInCompleteListener on a failed
     * sign-in set it back to null, and that null is what makes callers fall back to signIn.
     */
    public LeaderboardsClient mLeaderboardsClient;
    public AchievementsClient mAchievementsClient;

    public PlayGameManager(AppCompatActivity activity) {
        this.activity = activity;

        GoogleSignInOptions signInOption = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;

        Objects.requireNonNull(signInOption, "null reference");
        // Copies the scopes into a new HashSet so the removals and additions below leave the
        // default options untouched.
        Set<Scope> scopes = new HashSet<>(signInOption.zag);
        boolean includeProfile = signInOption.zaj;
        boolean forceCodeForRefreshToken = signInOption.zak;
        boolean requestId = signInOption.zai;
        String clientId = signInOption.zal;
        Account account = signInOption.zah;
        String hostedDomain = signInOption.zam;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensionParcelableMap = GoogleSignInOptions.zam(signInOption.zan);
        String logSessionId = signInOption.zao;
        // When zae is present, zad is dropped so the rebuilt options do not carry both.
        if (scopes.contains(GoogleSignInOptions.zae)) {
            scopes.remove(GoogleSignInOptions.zad);
        }
        // With requestId set, zac is added unless an account is given and the scope set is empty;
        // for example, requestId true with a null account always adds it.
        if (requestId && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.zac);
        }
        // The rebuilt options feed the client, and signIn later reads them back through
        // getApiOptions to build its intent.
        final GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, requestId, includeProfile, forceCodeForRefreshToken, clientId, hostedDomain, extensionParcelableMap, logSessionId);
        mGoogleSignInClient = new GoogleSignInClient(activity, options);
    }

    /**
     * Both clients are bound to the given account and replace any earlier ones, so this must
     * follow a successful sign-in.
     */
    public final void onConnected(GoogleSignInAccount googleSignInAccount) {
        mAchievementsClient = Games.getAchievementsClient(activity, googleSignInAccount);
        mLeaderboardsClient = Games.getLeaderboardsClient(activity, googleSignInAccount);
    }

    /**
     * Opens the leaderboard UI asynchronously; with no client it starts sign-in instead and shows
     * nothing, so the caller has to ask again after sign-in.
     */
    public void showLeaderboard(String leaderboardId) {
        if (mLeaderboardsClient != null) {
            mLeaderboardsClient.getLeaderboardIntent(leaderboardId)
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        activity.startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    String leaderboardsException = activity.getString(R.string.leaderboards_exception);
                    // Stays 0 when the failure is not an ApiException, so the message then reports
                    // 0 as the status.
                    int status = 0;

                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        status = apiException.getStatusCode();
                    }

                    String message = activity.getString(R.string.status_exception_error, leaderboardsException, status, e);

                    // Clearing the client makes the next showLeaderboard or submitLeaderboardScore
                    // start sign-in again.
                    mLeaderboardsClient = null;

                    // The dialog is skipped while the activity is finishing, so the error then
                    // goes unseen.
                    if (!activity.isFinishing()) {
                        new AlertDialog.Builder(activity).setMessage(message)
                                .setNeutralButton(android.R.string.ok, null).show();
                    }
                }
            });
        } else {
            signIn();
        }
    }

    /**
     * Builds the sign-in intent from the client's stored options and starts it for RC_SIGN_IN; the
     * result is delivered to the activity, not to this class.
     */
    public void signIn() {
        Context applicationContext = mGoogleSignInClient.getApplicationContext();
        int implementation = mGoogleSignInClient.zba();
        if (implementation == 0) {
            throw null;
        }
        // Pick the sign-in intent that matches the available sign-in implementation
        Intent intent;
        // zba() 3 gets the APPAUTH action, 4 the plain intent and any other value the NO_IMPL action.
        if (implementation == 3) {
            GoogleSignInOptions apiOptions = mGoogleSignInClient.getApiOptions();
            zbm.zba.d("getFallbackSignInIntent()");
            intent = zbm.zbc(applicationContext, apiOptions);
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        } else if (implementation == 4) {
            intent = zbm.zbc(applicationContext, mGoogleSignInClient.getApiOptions());
        } else {
            GoogleSignInOptions apiOptions = mGoogleSignInClient.getApiOptions();
            zbm.zba.d("getNoImplementationSignInIntent()");
            intent = zbm.zbc(applicationContext, apiOptions);
            intent.setAction("com.google.android.gms.auth.NO_IMPL");
        }
        activity.startActivityForResult(intent, RC_SIGN_IN);
    }

    /**
     * Without a client the score is not kept: sign-in starts instead and the score has to be
     * submitted again afterwards.
     */
    public void submitLeaderboardScore(String leaderboardId, long score) {
        if (mLeaderboardsClient != null) {
            mLeaderboardsClient.submitScore(leaderboardId, score);
        } else {
            signIn();
        }
    }
}
