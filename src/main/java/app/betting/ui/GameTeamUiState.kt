/*
 * Display data for one team in a game.
 */
package app.betting.ui

data class GameTeamUiState(
	val name: String,
	val odd: String,
	val jersey: String?,
	val cardRes: Int?,
	val teamUiType: TeamEditableState,
) {
	/**
	 * Blank team with empty text, no jersey or card, and the default editable state.
	 */
	constructor() : this(
		name = "",
		odd = "",
		jersey = null,
		cardRes = null,
		teamUiType = TeamEditableState.Default,
	)
}
