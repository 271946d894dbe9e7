/*
 * Clicking a user sends a ShowPublicProfile effect with that id. If the id matches the current
 * user's own public id, nothing happens.
 */
package app.leaderboard6

import challenge.leaderboard.ChallengeNavEvent
import challenge.leaderboard.LeaderboardDetailViewModel

internal class OnUserClickReference(
    private val viewModel: LeaderboardDetailViewModel,
) : (String) -> Unit {
    override fun invoke(userId: String) {
        if (viewModel.userManager.getUser().publicId != userId) {
            viewModel.sendUiEffect(ChallengeNavEvent.ShowPublicProfile(userId))
        }
    }
}
