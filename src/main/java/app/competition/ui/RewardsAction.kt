/*
 * Effects sent through sendEffect: Dismiss, or Claim carrying the mapped rewards state.
 */
package app.competition.ui

import com.selmenix.libraries.navigation.domain.RewardsUiState

sealed class RewardsAction {
    data object Dismiss : RewardsAction()
    data class Claim(val reward: RewardsUiState) : RewardsAction()
}
