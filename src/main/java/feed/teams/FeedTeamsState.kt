package feed.teams

/**
 * isLoading is shared by all items, so every tile shimmers together.
 */
data class FeedTeamsState(
    val dataSource: List<FeedTeamItemUiState>,
    val isLoading: Boolean,
    val showDescription: Boolean
)
