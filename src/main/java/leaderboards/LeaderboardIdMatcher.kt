/*
 * Predicate object that is true only for a Challenge whose id equals leaderboardId exactly.
 */
package leaderboards

import app.friends.model.Challenge

class LeaderboardIdMatcher(
    val leaderboardId: String
) : Function1<Challenge, Boolean> {
    override fun invoke(leaderboard: Challenge): Boolean {
        return leaderboardId == leaderboard.id
    }
}
