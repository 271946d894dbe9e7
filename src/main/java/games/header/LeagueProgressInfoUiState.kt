/*
 * Default values describe an empty state: no icon, zero progress and points, no badge.
 */
package games.header

data class LeagueProgressInfoUiState(
    val currentDivisionIcon: String = "",
    val nextDivisionIcon: String? = null,
    val progress: Float = 0f,
    val leaguePoints: Int = 0,
    val nextDivisionLeaguePoints: Int? = null,
    val displayBadge: Boolean = false
)
