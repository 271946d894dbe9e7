/*
 * One-shot effects the screen reacts to; OpenRewards carries the rewards state to navigate with.
 */
package app.rewards.ui

import com.selmenix.libraries.navigation.domain.RewardsUiState

sealed class RewardsEffect {
    data class OpenRewards(val rewards: RewardsUiState) : RewardsEffect()
}
