/*
 * Passes a challenge list to replaceFirstMatch with LeaderboardCopyLambda, which empties gifts,
 * and a matcher on leaderboardId, returning the resulting list.
 */
package leaderboards

import app.friends.model.Challenge
import app.ui4.replaceFirstMatch

class LeaderboardFinder(
    val leaderboardId: String
) : Function1<List<Challenge>, List<Challenge>> {
    override fun invoke(leaderboards: List<Challenge>): List<Challenge> {
        return leaderboards.replaceFirstMatch(
            LeaderboardCopyLambda,
            LeaderboardIdMatcher(leaderboardId)
        )
    }
}
