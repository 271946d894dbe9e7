/*
 * Adapts RewardsStateCallback so that each render call hands the given RewardsUiState, unchanged,
 * to onOpenRewards.
 */
package app.home

import app.callbacks.RewardsStateCallback
import com.selmenix.libraries.navigation.domain.RewardsUiState

class OpenRewardsAction(
    private val onOpenRewards: (RewardsUiState) -> Unit,
) : RewardsStateCallback {
    override fun render(rewards: RewardsUiState) {
        onOpenRewards(rewards)
    }
}
