/*
 * Produces a copy of the detail state with the confirmation popup cleared.
 */
package challenge.leaderboard

class ResetUiState(private val state: ChallengeDetailUiState) {
    fun reset() = state.copy(confirmPopup = null)
}
