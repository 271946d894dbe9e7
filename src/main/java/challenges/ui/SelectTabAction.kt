package challenges.ui

import app.challenge4.ChallengeEndedSheetButtonType
import com.selmenix.challenges.ui.root.ChallengesViewModel
import deeplink.LeaderboardDetailDeeplinkResponse
import deeplink.NoArgDeeplinkResponse11

/**
 * Turns a challenge-ended sheet button into a deeplink. challengeId is read only for ShowResults
 * and RematchChallenge.
 */
class SelectTabAction(
    private val tab: ChallengeEndedSheetButtonType,
    private val viewModel: ChallengesViewModel,
    private val challengeId: String
) {
    suspend operator fun invoke() {
        when (tab) {
            ChallengeEndedSheetButtonType.ShowResults -> viewModel.localDeepLinkManager.publish(
                LeaderboardDetailDeeplinkResponse(challengeId)
            )

            ChallengeEndedSheetButtonType.RematchChallenge -> viewModel.localDeepLinkManager.publish(
                LeaderboardDetailDeeplinkResponse(challengeId)
            )

            // Later sends the no-argument response, so no challenge id goes with it.
            ChallengeEndedSheetButtonType.Later -> viewModel.localDeepLinkManager.publish(
                NoArgDeeplinkResponse11.instance
            )
        }
    }
}
