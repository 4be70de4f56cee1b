// Stand-in for play-services-games' AchievementsClient, which is not served; nothing of it is called.
package com.google.android.gms.games;

/**
 * The achievements of a signed-in player.
 */
public class AchievementsClient {
}
