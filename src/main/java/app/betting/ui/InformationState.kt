/*
 * A list of overview entries plus whether a see-more control is shown.
 */
package app.betting.ui

data class InformationState(
	val showSeeMore: Boolean,
	val informations: List<GameOverviewItemUiState>,
)
