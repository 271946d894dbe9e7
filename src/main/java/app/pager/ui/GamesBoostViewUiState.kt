/*
 * Pager UI state that starts with the Boost, Blocker and Cards pages in that order and all dots
 * hidden.
 */
package app.pager.ui

import app.leaguepoints2.GameBonusSceenState
import app.leaguepoints2.GamesBoostPageType

data class GamesBoostViewUiState(
    val pages: List<GameBonusSceenState> = listOf(
        GameBonusSceenState(type = GamesBoostPageType.Boost, showDot = false),
        GameBonusSceenState(type = GamesBoostPageType.Blocker, showDot = false),
        GameBonusSceenState(type = GamesBoostPageType.Cards, showDot = false)
    )
)
