/*
 * Adapts RewardsStateListener so that every state change passes the new RewardsUiState, unchanged,
 * to onOpenRewards.
 */
package app.home

import app.season.RewardsStateListener
import com.selmenix.libraries.navigation.domain.RewardsUiState

class OpenRewardsListener (
    private val onOpenRewards: (RewardsUiState) -> Unit,
) : RewardsStateListener {
    override fun onRewardsStateChanged(rewards: RewardsUiState) {
        onOpenRewards(rewards)
    }
}
