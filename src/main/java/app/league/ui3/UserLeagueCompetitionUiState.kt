/*
 * Holds a header state, which defaults to a freshly built LeagueHeaderState.
 */
package app.league.ui3

import league.ui2.LeagueHeaderState

data class UserLeagueCompetitionUiState(
    val header: LeagueHeaderState = LeagueHeaderState()
)
