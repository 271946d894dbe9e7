/*
 * Holds the competition list screen's state. withDataSource replaces the rows and the loading flag
 * and keeps showDescription.
 */
package app.competition.state

data class CompetitionState(
    val dataSource: List<CompetitionItemState>,
    val isLoading: Boolean,
    val showDescription: Boolean,
) {
    fun withDataSource(
        dataSource: ArrayList<CompetitionItemState>,
        isLoading: Boolean,
    ) = copy(
        dataSource = dataSource,
        isLoading = isLoading,
    )
}
