/*
 * General profile numbers; counts and rates default to null, level to 1.
 */
package app.profile.stats

data class GeneralStatsUiState(
    val gamesPlayedCount: Int? = null,
    val level: Int = 1,
    val successRate: Int? = null,
)
