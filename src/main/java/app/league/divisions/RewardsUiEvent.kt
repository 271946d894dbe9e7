/*
 * One-shot UI events that either show a reward sheet or scroll the list to an index.
 */
package app.league.divisions

import com.selmenix.libraries.navigation.domain.RewardsUiState

sealed class RewardsUiEvent {
    data class ShowOpeningReward(val rewards: RewardsUiState) : RewardsUiEvent()
    data class ScrollToIndex(val index: Int) : RewardsUiEvent()
}
