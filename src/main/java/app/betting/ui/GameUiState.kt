/*
 * Gathers everything a game card shows: event details, timing, status, result, bet footer and the
 * home, away and optional draw teams.
 */
package app.betting.ui

import app.sport.mapping.Sport

data class GameUiState(
	val lorroLixId: String,
	val eventName: String,
	val startTime: String?,
	val liveTiming: GameLiveStatusUi?,
	val question: String?,
	val isBeteable: Boolean,
	val status: GameStatusUi?,
	val result: GameResultUiState?,
	val sportColor: Sport,
	val footer: BetState,
	val homeTeam: GameTeamUiState,
	val awayTeam: GameTeamUiState,
	val drawTeam: GameTeamUiState?,
	val isLock: Boolean,

	) {
	/**
	 * Empty placeholder game: blank id and name, unknown sport, empty footer, blank teams, no
	 * draw, not bettable and not locked.
	 */
	constructor() : this(
		lorroLixId = "",
		eventName = "",
		startTime = null,
		liveTiming = null,
		question = null,
		isBeteable = false,
		status = null,
		result = null,
		sportColor = Sport.UNKNOWN,
		footer = BetState.Empty,
		homeTeam = GameTeamUiState(),
		awayTeam = GameTeamUiState(),
		drawTeam = null,
		isLock = false
	)
}
