package app.profile.ui

/**
 * Defaults to an empty list, so no items show initially.
 */
internal data class ShareSportStatsScreenUiState(
    val stats: List<ShareSportStatsItem> = emptyList()
)
