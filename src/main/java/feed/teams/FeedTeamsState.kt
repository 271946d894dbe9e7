package feed.teams

/**
 * Snapshot the teams screen renders; dataSource size sets the grid cell count.
 * isLoading is shared by all items, so every tile shimmers together.
 */
data class FeedTeamsState(
    val dataSource: List<FeedTeamItemUiState>,
    val isLoading: Boolean,
    val showDescription: Boolean
)
