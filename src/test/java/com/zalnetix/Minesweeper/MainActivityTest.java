/*
 * Runs MainActivity under Robolectric and drives its PlayGameManager through the main looper.
 * nextStarted checks each started activity by its request code and removes it, and receiveResult
 * feeds sign-in results back. The tests cover the banner from onCreate, the sign-in options and
 * Intent action, the clients that sign-in connects or clears, score submission and leaderboard
 * failure.
 */
package com.zalnetix.Minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Set;

/**
 * The app's start, MainActivity, as it joins PlayGameManager and the banner.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so onCreate has already built
     * the manager and the banner; JUnit makes a new instance, and so a new activity, for each
     * test.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final PlayGameManager manager = activity.playGameManager;

    private Intent nextStarted(int requestCode) {
        // Queued main-looper work runs first, so Intents started from task callbacks are recorded;
        // the peek checks the request code before the get removes that entry.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requestCode, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Without an account, the sign-in is cancelled. */
    private void signIn(boolean withAccount) {
        manager.signIn();
        // GoogleSignIn treats an Account under googleSignInAccount as a successful sign-in; -1 and
        // 0 below are RESULT_OK and RESULT_CANCELED.
        Intent result = withAccount ? new Intent().putExtra("googleSignInAccount", new Account("a", "b")) : null;
        shadowOf(activity).receiveResult(nextStarted(9001), withAccount ? -1 : 0, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startLoadsTheLayoutBannerAndCreatesTheManager() {
        assertEquals(AdSize.BANNER, activity.myAdView.adView.getAdSize());
        assertEquals(activity.getString(R.string.ad_unit_id), activity.myAdView.adView.getAdUnitId());
        assertTrue(activity.myAdView.adView.isLoading());
    }

    @Test
    public void signInOptionsAreRebuiltFromTheGamesDefault() {
        // zag holds the scopes: the manager's options add the openid scope zac, while the default
        // still lists only zad, so the default was not changed in place.
        List<?> scopes = manager.mGoogleSignInClient.getApiOptions().zag;
        assertEquals(Set.of(GoogleSignInOptions.zad, GoogleSignInOptions.zac), Set.copyOf(scopes));
        assertEquals(List.of(GoogleSignInOptions.zad), GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN.zag);
    }

    @Test
    public void signedOutLeaderboardStartsTheSignInIntentOfTheImplementation() {
        manager.showLeaderboard("board");
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", nextStarted(9001).getAction());
        // zba() returns this field; the default 4 gave GOOGLE_SIGN_IN above, 3 gives
        // APPAUTH_SIGN_IN and 1 gives NO_IMPL.
        manager.mGoogleSignInClient.signInImplementation = 3;
        manager.signIn();
        assertEquals("com.google.android.gms.auth.APPAUTH_SIGN_IN", nextStarted(9001).getAction());
        manager.mGoogleSignInClient.signInImplementation = 1;
        manager.signIn();
        assertEquals("com.google.android.gms.auth.NO_IMPL", nextStarted(9001).getAction());
    }

    @Test
    public void signInResultConnectsTheClientsAndACancelClearsThem() {
        signIn(true);
        assertNotNull(manager.mLeaderboardsClient);
        assertNotNull(manager.mAchievementsClient);
        signIn(false);
        assertNull(manager.mLeaderboardsClient);
    }

    @Test
    public void scoresReachTheBoardOnlyWhenSignedIn() {
        // Signed out, a submit starts sign-in instead, and 7 is not kept: after signing in, the
        // board's Intent has no score.
        manager.submitLeaderboardScore("board", 7);
        nextStarted(9001);
        signIn(true);
        manager.showLeaderboard("board");
        assertFalse(nextStarted(9004).hasExtra("score"));
        manager.submitLeaderboardScore("board", 42);
        manager.showLeaderboard("board");
        assertEquals(42L, nextStarted(9004).getLongExtra("score", 0));
    }

    @Test
    public void leaderboardFailureClearsTheClientAndShowsADialogUnlessFinishing() {
        signIn(true);
        // An empty board id fails with status 10, DEVELOPER_ERROR, and the expected message is
        // formatted from the same resources with that code and exception.
        manager.showLeaderboard("");
        shadowOf(Looper.getMainLooper()).idle();
        String message = activity.getString(R.string.status_exception_error, activity.getString(
                R.string.leaderboards_exception), 10, new ApiException(new Status(10)));
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(manager.mLeaderboardsClient);

        signIn(true);
        // Once the activity is finishing, a failure shows no dialog, so only the first dialog has
        // been shown.
        activity.finish();
        manager.showLeaderboard("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
