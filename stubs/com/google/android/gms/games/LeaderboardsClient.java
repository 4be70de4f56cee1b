// Stand-in for play-services-games' LeaderboardsClient, which is not served: it keeps the scores in
// place of a game's server.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * The leaderboards of a signed-in player.
 */
public class LeaderboardsClient {
    public GoogleSignInAccount account;
    public Map<String, Long> scores = new HashMap<>();

    public LeaderboardsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    /**
     * The board's Intent, carrying the board id, the account and the last score submitted to it;
     * an empty id fails with an ApiException.
     */
    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        if (leaderboardId == null || leaderboardId.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR)));
        }
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("leaderboardId", leaderboardId).putExtra("account", account.getAccount());
        Long score = scores.get(leaderboardId);
        return Tasks.forResult(score == null ? intent : intent.putExtra("score", (long) score));
    }

    public void submitScore(String leaderboardId, long score) {
        scores.put(leaderboardId, score);
    }
}
