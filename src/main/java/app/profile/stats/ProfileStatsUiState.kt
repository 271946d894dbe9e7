/*
 * Screen state for profile stats: leaderboards, trophies, general and per-game stats, and
 * visibility flags. Every field has a default, so a no-argument instance is empty with all flags
 * false.
 */
package app.profile.stats

import app.locale.ListItem
import app.sport.stats.SportStatsCardUiState

data class ProfileStatsUiState(
    val leaderboards: List<ListItem> = emptyList(),
    val showLeaderboardsEmptyPlaceholder: Boolean = false,
    val trophies: List<Int> = emptyList(),
    val stats: GeneralStatsUiState = GeneralStatsUiState(),
    val gamesStats: List<SportStatsCardUiState> = emptyList(),
    val showShareStats: Boolean = false,
    val showBrireFen: Boolean = false,
    val showCards: Boolean = false,
)
