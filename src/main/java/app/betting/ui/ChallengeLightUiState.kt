/*
 * Holds a challenge's point total and its badge strings for display.
 */
package app.betting.ui

data class ChallengeLightUiState(
    val totalPoints: Int,
    val badges: List<String>
)
