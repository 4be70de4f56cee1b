/*
 * Handles a finished sign-in task: success hands the account to the manager's onConnected, while
 * failure clears its leaderboards client so later leaderboard calls start sign-in again.
 */
package com.zalnetix.Minesweeper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SignInCompleteListener implements OnCompleteListener<GoogleSignInAccount> {
    public final PlayGameManager manager;
    public SignInCompleteListener(PlayGameManager manager) {
        this.manager = manager;
    }
    @Override
    public void onComplete(Task<GoogleSignInAccount> task) {
        if (task.isSuccessful()) {
            GoogleSignInAccount signedInAccount = task.getResult();
            manager.onConnected(signedInAccount);
        } else {
            manager.mLeaderboardsClient = null;
        }
    }
}
