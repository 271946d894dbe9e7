/*
 * Holds the share items to show, defaulting to an empty list.
 */
package app.profile.ui

data class ShareSportStatsScreenUiState(
    val stats: List<ShareSportStatsItem> = emptyList()
)
