package app.competition.state

data class FeedCompetitionState(
    val dataSource: List<FeedCompetitionItemUiState>,
    val isLoading: Boolean,
    val showDescription: Boolean,
) {
    /**
     * This keeps showDescription unchanged; it accepts an ArrayList, but stores it as a read-only
     * List.
     */
    fun withDataSource(
        dataSource: ArrayList<FeedCompetitionItemUiState>,
        isLoading: Boolean,
    ) = copy(
        dataSource = dataSource,
        isLoading = isLoading,
    )
}
