package challenges.ui

import app.challenge4.ChallengeEndedSheetButtonType
import com.selmenix.challenges.ui.root.ChallengesViewModel
import deeplink.LeaderboardDetailDeeplinkResponse
import deeplink.NoArgDeeplinkResponse11

/**
 * Turns a challenge-ended sheet button into a deeplink. challengeId is read only for Rewards
 * and Ranking.
 */
class SelectTabAction(
    private val tab: ChallengeEndedSheetButtonType,
    private val viewModel: ChallengesViewModel,
    private val challengeId: String
) {
    suspend operator fun invoke() {
        when (tab) {
            ChallengeEndedSheetButtonType.Rewards, ChallengeEndedSheetButtonType.Ranking -> viewModel.localDeepLinkManager.publish(
                LeaderboardDetailDeeplinkResponse(challengeId)
            )

            // Create sends the no-argument response that opens the private tab, as the ban sheet's create does.
            ChallengeEndedSheetButtonType.Create -> viewModel.localDeepLinkManager.publish(
                NoArgDeeplinkResponse11
            )
        }
    }
}
