/*
 * Pairs one user's stats with an optional sport stats card for sharing.
 */
package app.profile.ui

import app.sport.stats.SportStatsCardUiState

data class ShareSportStatsItem(
    val user: UserStatsUiState,
    val game: SportStatsCardUiState?,
)
