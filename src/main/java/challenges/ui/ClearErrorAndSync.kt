/*
 * Clears the selected challenge, then publishes the no-argument deeplink response through the view
 * model's local deeplink manager.
 */
package challenges.ui

import com.selmenix.challenges.ui.root.ChallengesViewModel
import deeplink.NoArgDeeplinkResponse11

class ClearErrorAndSync (private val viewModel: ChallengesViewModel) {
    suspend operator fun invoke() {
        viewModel.selectedChallenge.value = null
        viewModel.localDeepLinkManager.publish(NoArgDeeplinkResponse11)
    }
}
