package app.pager.ui

import app.leaguepoints2.GameBonusScreenState
import app.leaguepoints2.GamesBoostPageType

/**
 * Three pages in fixed order, all disabled at start. The view model only ever replaces the Cards
 * entry.
 */
data class GamesBoostViewUiState(
    val pages: List<GameBonusScreenState> = listOf(
        GameBonusScreenState(type = GamesBoostPageType.Boost, isButtonEnabled = false),
        GameBonusScreenState(type = GamesBoostPageType.Blocker, isButtonEnabled = false),
        GameBonusScreenState(type = GamesBoostPageType.Cards, isButtonEnabled = false)
    )
)
