package feed.teams

/**
 * isLoading is shared by all items, so every tile shimmers together.
 */
data class FeedTeamsState(
    val dataSource: ArrayList<FeedTeamItemUiState>,
    val isLoading: Boolean,
    val showDescription: Boolean
)
