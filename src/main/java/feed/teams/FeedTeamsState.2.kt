package feed.teams

/**
 * Snapshot the teams screen renders; dataSource size sets the grid cell count.
 */
data class FeedTeamsState(
    val dataSource: List<FeedTeamItemUiState>,
    val isLoading: Boolean,
    val showDescription: Boolean,
)
