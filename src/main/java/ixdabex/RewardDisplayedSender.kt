/*
 * Shows a newly created LeaderboardInfoSheet through the view model's bottom sheet controller.
 */
package ixdabex

import app.leaderboard.info.LeaderboardInfoSheet
import com.selmenix.challenges.ixdabex.PublicChallengesViewModel

internal suspend fun RewardDisplayedSender(viewModel: PublicChallengesViewModel) {
    viewModel.bottomSheetController.showContent(LeaderboardInfoSheet())
}
