/*
 * Screenshot state with empty user stats and no sport stats by default.
 */
package app.profile.ui

import app.sport.stats.SportStatsCardUiState

data class ShareStatsScreenShotUiState(
    val userStatsUiState: UserStatsUiState = UserStatsUiState(),
    val gameStatsStates: SportStatsCardUiState? = null
)
